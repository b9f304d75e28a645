package accounts;

/**
 * The account holder the games client factory resolves (a LoaderB: PairFactory kind 15).
 */
public interface AccountProvider {
}
