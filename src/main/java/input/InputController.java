package input;

/**
 * The local leaderboard notifier as the app module takes it to build the leaderboard binding
 * (AppModuleBinding kind 14); notify.EventNotifier is the one PairFactory kind 16 makes.
 */
public interface InputController {
}
