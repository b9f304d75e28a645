package app.game;

import androidx.fragment.app.x0_2;

/**
 * Holds seventeen providers, each checked at construction.
 */
public final class ScreenFactory2 {

	public final C6.a_2 provider1;
	public final C6.a_2 provider2;
	public final C6.a_2 provider3;
	public final C6.a_2 provider4;
	public final C6.a_2 provider5;
	public final C6.a_2 provider6;
	public final C6.a_2 provider7;
	public final C6.a_2 provider8;
	public final C6.a_2 provider9;
	public final C6.a_2 provider10;
	public final C6.a_2 provider11;
	public final C6.a_2 provider12;
	public final C6.a_2 provider13;
	public final C6.a_2 provider14;
	public final C6.a_2 provider15;
	public final C6.a_2 provider16;
	public final C6.a_2 provider17;


	public ScreenFactory2(C6.a_2 provider1, C6.a_2 provider2, C6.a_2 provider3, C6.a_2 provider4, C6.a_2 provider5, C6.a_2 provider6, C6.a_2 provider7, C6.a_2 provider8, C6.a_2 provider9, C6.a_2 provider10, C6.a_2 provider11, C6.a_2 provider12, C6.a_2 provider13, C6.a_2 provider14, C6.a_2 provider15, C6.a_2 provider16, C6.a_2 provider17) {
		// Checks run in parameter order, so the reported index is the lowest null argument, and a
		// null throws before construction ends.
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
		requireNonNullArg(9, provider9);
		this.provider9 = provider9;
		requireNonNullArg(10, provider10);
		this.provider10 = provider10;
		requireNonNullArg(11, provider11);
		this.provider11 = provider11;
		requireNonNullArg(12, provider12);
		this.provider12 = provider12;
		requireNonNullArg(13, provider13);
		this.provider13 = provider13;
		requireNonNullArg(14, provider14);
		this.provider14 = provider14;
		requireNonNullArg(15, provider15);
		this.provider15 = provider15;
		requireNonNullArg(16, provider16);
		this.provider16 = provider16;
		requireNonNullArg(17, provider17);
		this.provider17 = provider17;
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
