/*
 * Static factories build a GameEntry for one store platform and set its region, label, actions,
 * house ad and extra locales. A PackConfig then copies a finished entry's game, region, platform,
 * store id, badge and label into final fields. It derives a sort key and an output file name from
 * those fields.
 */
package app.build;

import com.google.common.collect.ImmutableList;
import platform.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PackConfig implements Comparable {

	public final GameVariant pack;
	public final LanguageRegion locale;
	public final Platform store;
	public final String cachedFileName;
	public List extraLocales;
	public final String packSuffix;
	public final String customName;

	/**
	 * Copies the entry's fields as they are at this moment, so set the label and other fields on
	 * the entry before constructing.
	 */
	public PackConfig(GameEntry gameEntry) {
		pack = gameEntry.game;
		locale = gameEntry.region;
		store = gameEntry.platform;
		cachedFileName = gameEntry.storeId;
		packSuffix = gameEntry.badge;
		customName = gameEntry.label;
	}

	public static GameEntry createAmazon(GameVariant gameId) {

		GameEntry gameEntry = create(gameId, LanguageRegion.WORLDWIDE, Platform.AMAZON);
		applyLocales(gameEntry);
		return gameEntry;
	}

	public static GameEntry create(GameVariant gameId, LanguageRegion region, Platform platform) {

		return new GameEntry(gameId, region, platform, gameId.type);
	}

	public static GameEntry createGoogleInstant(GameVariant gameId, String name) {

		GameEntry gameEntry = create(gameId, LanguageRegion.WORLDWIDE, Platform.GOOGLE_INSTANT);
		applyLocales(gameEntry);
		gameEntry.label = name;
		return gameEntry;
	}

	public static GameEntry createGoogle(GameVariant gameId, LanguageRegion region) {

		GameEntry gameEntry = create(gameId, region, Platform.GOOGLE);
		// Regional builds get a house ad for their own region and, unlike the worldwide factories,
		// no extra locales.
		gameEntry.addHouseAd(gameEntry.region);
		return gameEntry;
	}

	public static GameEntry createGoogleAmerican(GameVariant gameId, String name) {

		GameEntry gameEntry = create(gameId, LanguageRegion.WORLDWIDE, Platform.GOOGLE);
		applyLocales(gameEntry);
		gameEntry.label = name;

		// The worldwide Google build still uses the American house ad.
		gameEntry.addHouseAd(LanguageRegion.AMERICAN);

		return gameEntry;
	}

	/**
	 * Solitaire and FreeCell get no background pack. Every other game gets the shared pack, and
	 * three chess variants also get their own; for example, ANTICHESS gets both
	 * "backgroundPackOSX" and "backgroundPackOSXAntichess".
	 */
	public static GameEntry addBackgroundPacks(GameEntry entry, GameVariant id) {

		if (id != GameVariant.SOLITAIRE && id != GameVariant.FREECELL) {
			entry.addActions("backgroundPackOSX");
		}
		if (id == GameVariant.ANTICHESS) {
			entry.addActions("backgroundPackOSXAntichess");
		}
		if (id == GameVariant.FISCHERCHESS) {
			entry.addActions("backgroundPackOSXFischerchess");
		}
		if (id == GameVariant.DOBUTSU) {
			entry.addActions("backgroundPackOSXDobutsu");
		}
		return entry;
	}

	public static GameEntry createHtml(GameVariant id) {

		GameEntry entry = create(id, LanguageRegion.WORLDWIDE, Platform.HTML);
		applyLocales(entry);
		addBackgroundPacks(entry, id);
		return entry;
	}

	public static GameEntry createIos(GameVariant id, LanguageRegion slovak, String name) {

		GameEntry entry = create(id, slovak, Platform.IOS);
		entry.label = name;

		// With label "Chess" the action is "firebaseChessIOS". With no label, the game's name
		// takes its place.
		entry.addActions("firebase" + (entry.label == null? entry.game.name : entry.label) + "IOS");
		return entry;
	}

	public static GameEntry createIosAmerican(GameVariant id, String id1) {

		GameEntry entry = createIos(id, LanguageRegion.WORLDWIDE, id1);
		applyLocales(entry);

		entry.addHouseAd(LanguageRegion.AMERICAN);

		return entry;
	}

	public static void applyLocales(GameEntry entry) {

		LanguageRegion slovak = LanguageRegion.SLOVAK;
		ArrayList extras = new ArrayList();

		// Declaration order is kept, so the list starts with SLOVAK and holds every region except
		// WORLDWIDE.
		for (LanguageRegion l : LanguageRegion.values()) {
			if (l != LanguageRegion.WORLDWIDE) {
				extras.add(l);
			}
		}

		Object[] elements = extras.toArray();
		// rejects null elements before the array is wrapped as an immutable list
		entry.extras = ImmutableList.copyOf(elements);
		entry.addActions(LanguageRegion.fonts);
	}

	public static GameEntry createOsx(GameVariant id, String name) {

		GameEntry entry = create(id, LanguageRegion.WORLDWIDE, Platform.OSX);
		entry.label = name;
		applyLocales(entry);
		addBackgroundPacks(entry, id);
		return entry;
	}

	public static GameEntry createSteamWin(GameVariant id, String name) {

		GameEntry entry = create(id, LanguageRegion.WORLDWIDE, Platform.STEAMWIN);
		applyLocales(entry);
		addBackgroundPacks(entry, id);
		return entry;
	}

	public static GameEntry createWindows(GameVariant id, String a, String b) {

		GameEntry entry = create(id, LanguageRegion.WORLDWIDE, Platform.WINDOWS);
		applyLocales(entry);
		addBackgroundPacks(entry, id);
		return entry;
	}

	/**
	 * Concatenates the label (or the game id), the region display name, the badge and the platform
	 * code. A WORLDWIDE entry adds nothing for its region.
	 */
	public final String getKey() {

		return new StringBuilder()
			.append(customName == null? pack.id : customName)
			.append(locale.displayName)
			.append(packSuffix)
			.append(store.code)
			.toString();
	}

	@Override
	public final int compareTo(Object object) {

		// Throws ClassCastException for anything that is not a PackConfig. Ordering is plain
		// string order of the keys.
		PackConfig other = (PackConfig)object;

		return getKey().compareTo(other.getKey());
	}

	/**
	 * A stored store id wins outright. Otherwise, label "Chess", region SLOVAK, badge "Pro" on
	 * HUAWEI gives "chessskPro.hw". Lowercasing uses English rules so the name does not depend on
	 * the default locale.
	 */
	public final String getFileName() {

		return cachedFileName != null? cachedFileName : new StringBuilder()
			.append((customName == null? pack.name : customName).toLowerCase(Locale.ENGLISH))
			.append(locale.countryCode)
			.append(packSuffix)
			.append(store == Platform.HUAWEI? ".hw" : "")
			.toString();
	}
}
