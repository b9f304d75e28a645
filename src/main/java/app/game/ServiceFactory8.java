package app.game;

import androidx.fragment.app.x0_2;

/**
 * Each of the eight providers is checked at construction, so a missing one fails here rather than
 * at first use.
 */
public final class ServiceFactory8 {

	public final C6.a_2 provider1;
	public final C6.a_2 provider2;
	public final C6.a_2 provider3;
	public final C6.a_2 provider4;
	public final C6.a_2 provider5;
	public final C6.a_2 provider6;
	public final C6.a_2 provider7;
	public final C6.a_2 provider8;


	public ServiceFactory8(C6.a_2 provider1, C6.a_2 provider2, C6.a_2 provider3, C6.a_2 provider4, C6.a_2 provider5, C6.a_2 provider6, C6.a_2 provider7, C6.a_2 provider8) {
		requireNonNullArg(1, provider1);
		this.provider1 = provider1;
		requireNonNullArg(2, provider2);
		this.provider2 = provider2;
		requireNonNullArg(3, provider3);
		this.provider3 = provider3;
		requireNonNullArg(4, provider4);
		this.provider4 = provider4;
		requireNonNullArg(5, provider5);
		this.provider5 = provider5;
		requireNonNullArg(6, provider6);
		this.provider6 = provider6;
		requireNonNullArg(7, provider7);
		this.provider7 = provider7;
		requireNonNullArg(8, provider8);
		this.provider8 = provider8;
	}

	/**
	 * index counts from 1 and matches the parameter position.
	 */
	public static void requireNonNullArg(int index, Object arg) {
		if (arg == null) {
			throw new NullPointerException(x0_2.m(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
		}
	}
}
