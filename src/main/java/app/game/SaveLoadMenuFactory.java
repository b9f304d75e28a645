/*
 * Holds eight injected providers and checks each one for null, in argument order, before storing
 * it. requireNonNullArg throws a NullPointerException that names the 1-based argument index, so a
 * null third provider fails with index 3 and the construction stops there. checkNotNull forwards
 * to the same check.
 */
package app.game;

public final class SaveLoadMenuFactory {

	public final javax.inject.Provider provider1;
	public final javax.inject.Provider provider2;
	public final javax.inject.Provider provider3;
	public final javax.inject.Provider provider4;
	public final javax.inject.Provider provider5;
	public final javax.inject.Provider provider6;
	public final javax.inject.Provider provider7;
	public final javax.inject.Provider provider8;


	public SaveLoadMenuFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8) {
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
	 * The index appears only in the message; a non-null argument passes without any effect.
	 */
	public static void requireNonNullArg(int index, Object arg) {
		if (arg == null) {
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
		}
	}

    /** The same check, under the name the screen host calls it by. */
    public static void checkNotNull(int index, Object value) {
        requireNonNullArg(index, value);
    }
}
