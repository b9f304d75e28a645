package app.i18n;

/**
 * The font settings of the skin; the big font file is loaded at scale 1 with no further options.
 */
public final class LanguageSource {
}
