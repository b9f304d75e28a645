/*
 * Lists the regions a game build can target, each with a display name, a short country code used
 * in output file names and a language code. WORLDWIDE carries empty strings, so it adds nothing to
 * a name or key built from it, and applyLocales leaves it out of the extra-locale list.
 */
package app.build;

public enum LanguageRegion {

	SLOVAK("Slovak", "sk", "sk"),
	HUNGARIAN("Hungarian", "hu", "hu"),
	CZECH("Czech", "cs", "cs"),
	SPANISH("Spanish", "mx", "es"),
	RUSSIAN("Russian", "ru", "ru"),
	CAMBODIAN("Cambodian", "km", "km"),
	MYANMAR("Myanmar", "my", "my"),
	ITALIAN("Italian", "it", "it"),
	POLISH("Poland", "pl", "pl"),
	DANISH("Denmark", "da", "da"),
	FRENCH("French", "fr", "fr"),
	DUTCH("Dutch", "nl", "nl"),
	VIETNAMESE("Vietnamese", "vn", "vi"),
	THAI("Thai", "th", "th"),
	AMERICAN("American", "us", "en"),
	CHINESE("Chinese", "cn", "zh"),
	TAIWAN("Taiwan", "zt", "zh-rTW"),
	BRAZILIAN("Brazilian", "br", "pt"),
	INDONESIAN("Indonesian", "id", "in"),
	JAPANESE("Japanese", "jp", "ja"),
	KOREAN("Korean", "kr", "ko"),
	ARABIC("Arabic", "ar", "ar"),
	WORLDWIDE("", "", ""),
	GERMAN("German", "de", "de"),
	SWEDISH("Sweden", "sv", "sv"),
	NORWAY("Norway", "no", "no"),
	UKRAINE("Ukraine", "uk", "uk"),
	KAZAKHSTAN("Kazakhstan", "kk", "kk"),
	TURKISH("Turkish", "tr", "tr"),
	;

	/**
	 * Shared action names that applyLocales adds to every multi-locale entry.
	 */
	public static final String[] fonts = { "fontAll" };
	public final String displayName;
	public final String countryCode;
	public final String languageCode;

	/**
	 * Stores the three codes unchanged; an empty string is allowed, as WORLDWIDE shows.
	 */
	LanguageRegion(String name, String countryCode, String languageCode) {
		this.displayName = name;
		this.countryCode = countryCode;
		this.languageCode = languageCode;
	}
}
