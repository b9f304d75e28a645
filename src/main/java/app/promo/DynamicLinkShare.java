/*
 * Builds a localized share message for a finished game or a rank promotion and hands it to the UI
 * thread for posting. share dispatches an event and picks one of three message templates by
 * language. It appends a localized play-now line, logs the Base64 form of the provider's payload,
 * and calls postMessage with the store URL for the current platform. postMessage fills the
 * %scoreBonus, %appLink and %promotionLevel placeholders and queues a TaskRunnable on the
 * activity's UI thread. The onShareFinished callback travels with that runnable, and share also
 * runs it directly when building or posting throws.
 */
package app.promo;

import app.factory.ActivityHolder;
import app.factory.TaskRunnable;
import app.game3.PayloadProvider;
import app.rank.Rank;
import events.EventBus;
import events.TypeCodeEvent;

import com.badlogic.gdx.utils.Base64Coder;

import logging.Logger2;
import logging.LoggerFactory;

import platform.Platform;

import java.util.Locale;

public final class DynamicLinkShare
{
    public final Logger2 logger;
    public final EventBus eventQueue;
    public final ActivityHolder uiHost;
    public final Locale locale;
    public final PayloadProvider payloadProvider;
    public final Platform platform;
    public final StoreUrlBuilder storeUrls;

    public DynamicLinkShare(
        LoggerFactory loggerFactory, EventBus eventBus, ActivityHolder activityHolder,
        Locale locale, PayloadProvider payloadProvider, Platform platform,
        StoreUrlBuilder storeUrls)
    {
        this.logger = loggerFactory.getLogger(DynamicLinkShare.class);
        this.eventQueue = eventBus;
        this.uiHost = activityHolder;
        this.locale = locale;
        this.payloadProvider = payloadProvider;
        this.platform = platform;
        this.storeUrls = storeUrls;
    }

    /**
     * Template choice, in order: a non-null newRank wins over any score; otherwise a positive
     * scoreBonus picks the won-game text, and zero or a negative value picks the plain game text.
     * Example: scoreBonus 150, rank null, language "de" gives the German won-game sentence, then
     * one space, then the German play-now line.
     */
    public final void share(
        final long scoreBonus, final Rank newRank, final Runnable onShareFinished)
    {
        // The event is dispatched first, so it fires even when building or posting the message
        // later fails.
        this.eventQueue.dispatch(new TypeCodeEvent(10));
        final String defaultMessage = newRank != null ?
            promotedLevelShareText(locale.getLanguage())
            : scoreBonus > 0 ?
                gamePlayedShareText(locale.getLanguage())
                : gameShareText(locale.getLanguage());
        // The two parts are joined with one space; some play-now lines also end with a space, and
        // that trailing space stays in the final text.
        final String shareText = defaultMessage + " " +
            appLinkText(locale.getLanguage());
        // Logging and encoding run outside the try below, so a failure in getPayload or in the
        // encoder propagates to the caller and onShareFinished is not run.
        logger.log(
            "Building dynamic link with param %s",
            new Object[] {new String(Base64Coder.encode(this.payloadProvider.getPayload()))});

        // storeUrl is evaluated inside this try as an argument, so a platform its switch cannot
        // take, such as null, throws here and is handled by the catch.
        try
        {
            this.postMessage(
                shareText,
                scoreBonus,
                storeUrls.storeUrl(platform),
                newRank,
                onShareFinished);
        }
        catch (final Throwable e)
        {
            // On failure the callback is run directly, so the caller still gets its completion
            // signal; anything the callback throws is dropped. postMessage already catches
            // Exception around the posting itself, so from that call only Errors arrive here.
            if (onShareFinished != null)
            {
                try
                {
                    onShareFinished.run();
                }
                catch (final Throwable error)
                {
                }
            }
        }
    }

    /**
     * Returns the localized play-now line by exact match on the lowercase language code from
     * Locale.getLanguage; any unlisted code gets the English line. Each line holds %appLink, which
     * postMessage replaces with the store URL.
     */
    private String appLinkText(final String language)
    {
        switch (language)
        {
            case "cs": return "Zahrajte si nyn\u00ed na %appLink";
            case "de": return "Spielen Sie jetzt bei %appLink ";
            case "es": return "Juega ahora en %appLink ";
            case "fr": return "Jouez maintenant sur %appLink ";
            case "hu": return "J\u00e1tsszon most a %appLink webhelyen";
            case "in": return "Main sekarang di %appLink ";
            case "it": return "Gioca ora su %appLink ";
            case "ja": return "\u4eca\u3059\u3050 %appLink \u3067\u30d7\u30ec\u30a4\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
            case "ko": return " %appLink \uc5d0\uc11c \uc9c0\uae08 \ud55c\ubc88 \ud574\ubcf4\uc138\uc694.";
            case "nl": return "Speel nu op %appLink ";
            case "pt": return "Jogue agora em %appLink ";
            case "ru": return "\u0418\u0433\u0440\u0430\u0442\u044c \u0441\u0435\u0439\u0447\u0430\u0441 \u043d\u0430 %appLink ";
            case "sk": return "Zahrajte si teraz na %appLink";
            case "th": return "\u0e40\u0e25\u0e48\u0e19\u0e15\u0e2d\u0e19\u0e19\u0e35\u0e49\u0e17\u0e35\u0e48 %appLink";
            case "tr": return "%appLink adresinde \u015fimdi oynay\u0131n.";
            case "vi": return "Ch\u01a1i ngay t\u1ea1i %appLink";
            case "zh": return "\u73b0\u5728\u8bbf\u95ee %appLink";
            default: return "Play now at %appLink";
        }
    }

    /**
     * Plain game text, used when there is no new rank and scoreBonus is zero or less; unlisted
     * language codes get the English sentence.
     */
    private String gameShareText(final String language)
    {
        switch (language)
        {
            case "cs": return "Hej, hraju tuto \u00fa\u017easnou %appName hru!";
            case "de": return "Ich spiele dieses fantastische %appName.";
            case "es": return "Estoy jugando este incre\u00edble juego de %appName.";
            case "fr": return "Je joue \u00e0 ce jeu d'%appName g\u00e9nial.";
            case "hu": return "H\u00e9, ezt a fantasztikus %appName j\u00e1tszom!";
            case "in": return "Saya memainkan game %appName yang luar biasa ini.";
            case "it": return "Sto giocando a questo fantastico gioco di %appName.";
            case "ja": return "\u3053\u306e\u7d20\u6674\u3089\u3057\u3044%appName\u30b2\u30fc\u30e0\u3092\u30d7\u30ec\u30a4\u3057\u3066\u3044\u307e\u3059\u3002";
            case "ko": return "\uc548\ub155\ud558\uc138\uc694! \uc774\ubc88\uc5d0 \uc0c8\ub85c \ucc3e\uc740 \uc7ac\ubbf8\uc788\ub294 %appName\ub97c \ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.";
            case "nl": return "Ik speel dit geweldige %appName.";
            case "pt": return "Eu estou jogando este incr\u00edvel jogo de %appName.";
            case "ru": return "\u042f \u0438\u0433\u0440\u0430\u044e \u0432 \u044d\u0442\u0443 \u043a\u043b\u0430\u0441\u0441\u043d\u0443\u044e %appName \u0438\u0433\u0440\u0443.";
            case "sk": return "Hej, hr\u00e1m t\u00fato \u00fa\u017easn\u00fa %appName hru!";
            case "th": return "\u0e09\u0e31\u0e19\u0e01\u0e33\u0e25\u0e31\u0e07\u0e40\u0e25\u0e48\u0e19\u0e40\u0e01\u0e21%appName\u0e17\u0e35\u0e48\u0e22\u0e2d\u0e14\u0e40\u0e22\u0e35\u0e48\u0e22\u0e21\u0e19\u0e35\u0e49";
            case "tr": return "Bu harika %appName oyununu oynuyorum.";
            case "vi": return "T\u00f4i \u0111ang ch\u01a1i tr\u00f2 %appName n\u00e0y th\u00fa v\u1ecb l\u1eafm!";
            case "zh": return "\u6211\u6b63\u5728\u73a9\u8fd9\u4e2a\u5f88\u68d2\u7684%appName\u6e38\u620f\u3002";
            default: return "Hey, I'm playing this awesome %appName game!";
        }
    }

    /**
     * Won-game text, used when scoreBonus is positive and there is no new rank; %scoreBonus is
     * later replaced with the decimal value of the bonus.
     */
    private String gamePlayedShareText(final String language)
    {
        switch (language)
        {
            case "cs": return "Pr\u00e1v\u011b jsem vyhr\u00e1l %appName hru za %scoreBonus bonusov\u00fdch bod\u016f!";
            case "de": return "Ich habe gerade eine Partie %appName f\u00fcr %scoreBonus Bonuspunkte gewonnen!";
            case "es": return "\u00a1Acabo de ganar una partida de %appName por %scoreBonus puntos extra!";
            case "fr": return "Je viens de gagner une partie d'%appName pour %scoreBonus points de bonus!";
            case "hu": return "Most nyertem meg a %appName j\u00e1t\u00e9kot %scoreBonus b\u00f3nuszpont\u00e9rt!";
            case "in": return "Saya baru saja memenangkan permainan %appName untuk %scoreBonus poin bonus!";
            case "it": return "Ho appena vinto una partita a %appName per %scoreBonus punti bonus!";
            case "ja": return "\u79c1\u306f%appName\u306e\u30b2\u30fc\u30e0\u3067%scoreBonus\u30dc\u30fc\u30ca\u30b9\u30dd\u30a4\u30f3\u30c8\u3092\u7372\u5f97\u3057\u307e\u3057\u305f\uff01";
            case "ko": return "\ubc29\uae08 %appName \uc5d0\uc11c %scoreBonus \ubcf4\ub108\uc2a4 \ud3ec\uc778\ud2b8\ub97c \ud68d\ub4dd\ud588\uc2b5\ub2c8\ub2e4!";
            case "nl": return "Ik heb zojuist een %appName gewonnen voor %scoreBonus bonuspunten!";
            case "pt": return "Acabei de ganhar um jogo de %appName por %scoreBonus pontos de b\u00f4nus!";
            case "ru": return "\u042f \u0442\u043e\u043b\u044c\u043a\u043e \u0447\u0442\u043e \u0432\u044b\u0438\u0433\u0440\u0430\u043b \u043f\u0430\u0440\u0442\u0438\u044e \u0432 %appName \u043d\u0430 %scoreBonus \u0431\u043e\u043d\u0443\u0441\u043d\u044b\u0445 \u043e\u0447\u043a\u043e\u0432!";
            case "sk": return "Pr\u00e1ve som vyhral %appName hru za %scoreBonus bonusov\u00fdch bodov!";
            case "th": return "\u0e09\u0e09\u0e31\u0e19\u0e40\u0e1e\u0e34\u0e48\u0e07\u0e0a\u0e19\u0e30\u0e40\u0e01\u0e21%appName\u0e16\u0e36\u0e07 %scoreBonus \u0e04\u0e30\u0e41\u0e19\u0e19\u0e42\u0e1a\u0e19\u0e31\u0e2a!";
            case "tr": return "Az \u00f6nce %scoreBonus bonus puan\u0131 kazand\u0131ran %appName oyununu kazand\u0131m!";
            case "vi": return "T\u00f4i m\u1edbi ch\u01a1i th\u1eafng m\u1ed9t v\u00e1n %appName \u0111\u01b0\u1ee3c %scoreBonus \u0111i\u1ec3m!";
            case "zh": return "\u6211\u521a\u521a\u8d62\u5f97\u4e86\u4e00\u573a%appName\u6e38\u620f\uff0c\u83b7\u5f97%scoreBonus\u70b9\u5956\u52b1\u79ef\u5206\uff01";
            default: return "I have just won a game of %appName for %scoreBonus bonus points!";
        }
    }

    /**
     * Promotion text, used whenever newRank is non-null; this switch lists fewer languages than
     * the other three, and each unlisted code falls to the English sentence. %promotionLevel is
     * later replaced with the rank's title.
     */
    private String promotedLevelShareText(final String language)
    {
        switch (language)
        {
            case "de": return "Ich wurde zum %appName %promotionLevel bef\u00f6rdert.";
            case "es": return "He sido ascendido a %promotionLevel en %appName.";
            case "fr": return "J'ai \u00e9t\u00e9 promu %promotionLevel en %appName.";
            case "in": return "Saya telah dipromosikan menjadi %promotionLevel %appName.";
            case "it": return "Sono stato promosso a %promotionLevel di %appName.";
            case "ja": return "\u79c1\u306f%appName\u306e %promotionLevel \u306b\u6607\u683c\u3057\u307e\u3057\u305f\u3002";
            case "ko": return "%appName %promotionLevel \ub85c \ub808\ubca8\uc5c5 \ud588\uc2b5\ub2c8\ub2e4.";
            case "nl": return "Ik ben gepromoveerd tot %appName %promotionLevel.";
            case "pt": return "Fui promovido a %promotionLevel em %appName";
            case "ru": return "\u042f \u043f\u043e\u043b\u0443\u0447\u0438\u043b \u0437\u0432\u0430\u043d\u0438\u0435 %promotionLevel \u043f\u043e %appName.";
            case "th": return "\u0e09\u0e31\u0e19\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19\u0e02\u0e31\u0e49\u0e19\u0e40\u0e1b\u0e47\u0e19 %promotionLevel %appName";
            case "tr": return "%appName %promotionLevel terfi ettim.";
            case "vi": return "T\u00f4i m\u1edbi \u0111\u01b0\u1ee3c th\u0103ng c\u1ea5p %promotionLevel trong tr\u00f2 ch\u01a1i %appName !";
            case "zh": return "\u6211\u5df2\u664b\u5347\u4e3a%appName %promotionLevel\u3002";
            default: return "I have been promoted to %promotionLevel of %appName !";
        }
    }

    /**
     * Public, so callers may pass their own message and link instead of going through share.
     * Exceptions while queuing the runnable are ignored here and never reach the catch in share.
     */
    public final void postMessage(
        final String message, final long scoreBonus,
        final String storeLink, final Rank newRank, final Runnable onShareFinished)
    {
        final String messageWithStoreLink = message
            .replace("%scoreBonus", String.valueOf(scoreBonus))
            .replace("%appLink", storeLink);
        // newRank.title is read only when newRank is non-null, so a null rank leaves any
        // %promotionLevel text unchanged instead of throwing.
        final String shareMessage = newRank != null ?
            messageWithStoreLink.replace("%promotionLevel", newRank.title)
            : messageWithStoreLink;
        try
        {
            // runOnUiThread runs the task at once when already on the UI thread and otherwise
            // posts it to that thread's queue; the TaskRunnable gets the holder, the final text,
            // the callback and a fixed code.
            this.uiHost.activity.runOnUiThread(new TaskRunnable(
                uiHost,
                shareMessage,
                onShareFinished,
                1));
        }
        catch (final Exception e)
        {
        }
    }

    /** The same as share. */
    public final void schedule(long scoreBonus, Rank newRank, Runnable onShareFinished) {
        share(scoreBonus, newRank, onShareFinished);
    }
}
