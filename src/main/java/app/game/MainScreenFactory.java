/*
 * Stores seventeen providers in public final fields without calling get on any of them, so nothing
 * is created here. requireNonNullArg throws a NullPointerException whose message ends with the
 * 1-based argument index, and checkNotNull forwards to it under a second name so both give the
 * same message.
 */
package app.game;

/**
 * Holds seventeen providers, each checked at construction.
 */
public final class MainScreenFactory {

	/**
	 * Field providerN holds the constructor argument at position N, assigned once and only after
	 * its check passes, so no field of a built object is null.
	 */
	public final javax.inject.Provider provider1;
	public final javax.inject.Provider provider2;
	public final javax.inject.Provider provider3;
	public final javax.inject.Provider provider4;
	public final javax.inject.Provider provider5;
	public final javax.inject.Provider provider6;
	public final javax.inject.Provider provider7;
	public final javax.inject.Provider provider8;
	public final javax.inject.Provider provider9;
	public final javax.inject.Provider provider10;
	public final javax.inject.Provider provider11;
	public final javax.inject.Provider provider12;
	public final javax.inject.Provider provider13;
	public final javax.inject.Provider provider14;
	public final javax.inject.Provider provider15;
	public final javax.inject.Provider provider16;
	public final javax.inject.Provider provider17;


	public MainScreenFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11, javax.inject.Provider provider12, javax.inject.Provider provider13, javax.inject.Provider provider14, javax.inject.Provider provider15, javax.inject.Provider provider16, javax.inject.Provider provider17) {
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
		// Example: if provider9 and provider12 are both null, the check at index 9 throws first,
		// so the message ends "Argument index: 9" and provider12 is never checked.
		requireNonNullArg(17, provider17);
		this.provider17 = provider17;
	}

	/**
	 * index counts from 1 and matches the parameter position.
	 */
	public static void requireNonNullArg(int index, Object arg) {
		// Only a null reference throws; any non-null object returns at once, whatever its type.
		if (arg == null) {
			// The index is appended as a decimal number, giving "Argument index: 17" for the last
			// parameter; the method does not check that the index lies in 1..17.
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
		}
	}

    /** The same check, under the name the screen host calls it by. */
    public static void checkNotNull(int index, Object value) {
        // Forwarding instead of copying the test keeps one message text, so a caller using either
        // name sees the same exception.
        requireNonNullArg(index, value);
    }
}
