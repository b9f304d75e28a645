/*
 * Client builder that reports a single implied scope chosen by its kind.
 */
package games.data;

import java.util.Collections;
import java.util.List;

/**
 * Client builder whose implied scope depends on its kind.
 */
public final class ImpliedScopesResolver extends GamesClientBuilder {
	public final int kind;

	public ImpliedScopesResolver(int kind) {
		this.kind = kind;
	}

	@Override public List getImpliedScopes(Object object) {
		// Kind 0 gives the default scope; every other value, negatives included, gives the
		// alternate scope.
		switch (kind) {
			case 0:
				return Collections.singletonList(GamesScopes.DEFAULT_SCOPE);
			default:
				return Collections.singletonList(GamesScopes.ALTERNATE_SCOPE);
		}
	}
}
