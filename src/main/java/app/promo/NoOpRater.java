/*
 * Implements each of the four store actions as an empty method, so any call on it has no effect.
 */
package app.promo;

public final class NoOpRater implements StoreActions
{
    @Override
    public final void dismiss()
    {

    }

    @Override
    public final void rateApp()
    {

    }

    @Override
    public final void openMoreGames(final String moreGamesUrl)
    {

    }

    @Override
    public final void openStore(final String moreGamesUrl, final String referrer)
    {

    }
}
