/*
 * Builds five fixed registries of board background choices once, in a static initializer that runs
 * when the class is first used. Thirty shared ThemeItem instances are created first. Each registry
 * is then the concatenation of three parts: its own default item with an empty name, those shared
 * items, and set-specific extras, handed to a ProviderRegistry. ThemeSetting.getOptions picks one
 * registry by comparing its board ThemeKey against Palette keys.
 */
package app.game;

import app.theme.Palette;
import app.theme.ThemeKey;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

/**
 * Abstract and holding only static state, so it cannot be instantiated directly; every field is
 * assigned in the static block below.
 */
public abstract class BoardThemes {
   /**
    * ThemeSetting picks this for Palette.highThemeKey and for any key it does not match.
    */
   public static final ProviderRegistry standardSets;
   /**
    * Picked by ThemeSetting for Palette.contrastThemeKey.
    */
   public static final ProviderRegistry classicSets;
   /**
    * Picked by ThemeSetting for Palette.defaultThemeKey.
    */
   public static final ProviderRegistry kidsSets;
   /**
    * Picked by ThemeSetting for Palette.plainThemeKey.
    */
   public static final ProviderRegistry fantasySets;
   /**
    * Picked by ThemeSetting for Palette.accentThemeKey.
    */
   public static final ProviderRegistry cuteSets;

   static {
      // The third ThemeItem argument is 0 for every shared item; the set-specific extras further
      // down carry nonzero values, listed in non-decreasing order within each set.
      ThemeKey lightKey = Palette.lightThemeKey;
      ThemeItem twoPandas = new ThemeItem("two_pandas", lightKey, 0);
      // Every shared item except plain_1 through plain_11 sets tvVariant after construction. These
      // instances are shared by all five registries, so a later change to one item's field is seen
      // in every set.
      twoPandas.tvVariant = true;
      ThemeItem twoPolarBears = new ThemeItem("two_polar_bears", lightKey, 0);
      twoPolarBears.tvVariant = true;
      ThemeItem medieval = new ThemeItem("medieval", lightKey, 0);
      medieval.tvVariant = true;
      ThemeItem goldenTemple = new ThemeItem("golden_temple", lightKey, 0);
      goldenTemple.tvVariant = true;
      ThemeItem thaiTemple = new ThemeItem("thai_temple", lightKey, 0);
      thaiTemple.tvVariant = true;
      ThemeItem angkor = new ThemeItem("angkor", lightKey, 0);
      angkor.tvVariant = true;
      ThemeItem bagan = new ThemeItem("bagan", lightKey, 0);
      bagan.tvVariant = true;
      ThemeItem koreanTemple = new ThemeItem("korean_temple", lightKey, 0);
      koreanTemple.tvVariant = true;
      ThemeItem xmas = new ThemeItem("xmas", lightKey, 0);
      xmas.tvVariant = true;
      ThemeItem beach = new ThemeItem("beach", lightKey, 0);
      beach.tvVariant = true;
      ThemeItem school = new ThemeItem("school", lightKey, 0);
      school.tvVariant = true;
      ThemeKey mediumKey = Palette.mediumThemeKey;
      ThemeItem w98 = new ThemeItem("w98", mediumKey, 0);
      w98.tvVariant = true;
      ThemeItem transport = new ThemeItem("transport", lightKey, 0);
      transport.tvVariant = true;
      ThemeItem transport2 = new ThemeItem("transport2", lightKey, 0);
      transport2.tvVariant = true;
      ThemeItem oceanSky = new ThemeItem("oceansky", lightKey, 0);
      oceanSky.tvVariant = true;
      ThemeKey highKey = Palette.highThemeKey;
      // The plain items use varied keys (high, full, default, light, accent) and leave tvVariant
      // at its default.
      ThemeItem plain1 = new ThemeItem("plain_1", highKey, 0);
      ThemeKey fullKey = Palette.fullThemeKey;
      ThemeItem plain2 = new ThemeItem("plain_2", fullKey, 0);
      ThemeItem plain3 = new ThemeItem("plain_3", highKey, 0);
      ThemeKey defaultKey = Palette.defaultThemeKey;
      ThemeItem plain4 = new ThemeItem("plain_4", defaultKey, 0);
      ThemeItem plain5 = new ThemeItem("plain_5", highKey, 0);
      ThemeItem plain6 = new ThemeItem("plain_6", highKey, 0);
      ThemeItem plain7 = new ThemeItem("plain_7", highKey, 0);
      ThemeItem plain8 = new ThemeItem("plain_8", highKey, 0);
      ThemeItem plain9 = new ThemeItem("plain_9", highKey, 0);
      ThemeItem plain10 = new ThemeItem("plain_10", lightKey, 0);
      ThemeKey accentKey = Palette.accentThemeKey;
      ThemeItem plain11 = new ThemeItem("plain_11", accentKey, 0);
      ThemeKey plainKey = Palette.plainThemeKey;
      ThemeItem nightSky = new ThemeItem("nightsky", plainKey, 0);
      nightSky.tvVariant = true;
      ThemeItem oldMap = new ThemeItem("oldmap", highKey, 0);
      oldMap.tvVariant = true;
      ThemeItem l81 = new ThemeItem("l81", plainKey, 0);
      l81.tvVariant = true;
      ThemeItem greatWall2 = new ThemeItem("gwall2", lightKey, 0);
      greatWall2.tvVariant = true;
      // Backgrounds offered with every board theme
      ImmutableList sharedThemes = ImmutableList.of(twoPandas, twoPolarBears, medieval, goldenTemple, thaiTemple, angkor, bagan,
            koreanTemple, xmas, beach, school, w98,
            new ThemeItem[]{transport, transport2, oceanSky, plain1, plain2, plain3, plain4, plain5, plain6, plain7,
            plain8, plain9, plain10, plain11, nightSky, oldMap, l81, greatWall2});
      // The shared list holds 30 items: 12 passed directly and 18 through the varargs array.
      // FluentIterable.concat joins the three lists in order, so the empty-named default item
      // comes first, shared items follow, and extras close the list: 1 + 30 + 13 = 44 items.
      FluentIterable standard = FluentIterable.concat(ImmutableList.of(new ThemeItem("", highKey, 0)), sharedThemes,
            ImmutableList.of(new ThemeItem("dark", fullKey, 0), new ThemeItem("kids", highKey, 0),
            new ThemeItem("totoro", highKey, 20), new ThemeItem("mountain", highKey, 20),
            new ThemeItem("galaxy", defaultKey, 30), new ThemeItem("panda", highKey, 40),
            new ThemeItem("gbeach", highKey, 40), new ThemeItem("great_wall", lightKey, 50),
            new ThemeItem("anime", highKey, 80), new ThemeItem("kpop", highKey, 90),
            new ThemeItem("yn", highKey, 100), new ThemeItem("art_china", lightKey, 150),
            new ThemeItem[]{new ThemeItem("painting", lightKey, 1050)}));
      standardSets = new ProviderRegistry(standard);
      ThemeKey contrastKey = Palette.contrastThemeKey;
      // Same shared items and the same 13 extra names and values as standard, but built as new
      // ThemeItem objects; only the empty-named default item's key differs, contrastKey instead of
      // highKey.
      FluentIterable classic = FluentIterable.concat(ImmutableList.of(new ThemeItem("", contrastKey, 0)), sharedThemes,
            ImmutableList.of(new ThemeItem("dark", fullKey, 0), new ThemeItem("kids", highKey, 0),
            new ThemeItem("totoro", highKey, 20), new ThemeItem("mountain", highKey, 20),
            new ThemeItem("galaxy", defaultKey, 30), new ThemeItem("panda", highKey, 40),
            new ThemeItem("gbeach", highKey, 40), new ThemeItem("great_wall", lightKey, 50),
            new ThemeItem("anime", highKey, 80), new ThemeItem("kpop", highKey, 90),
            new ThemeItem("yn", highKey, 100), new ThemeItem("art_china", lightKey, 150),
            new ThemeItem[]{new ThemeItem("painting", lightKey, 1050)}));
      classicSets = new ProviderRegistry(classic);
      // Kids replaces dark, mountain, galaxy, panda, gbeach, anime and yn with its own items, and
      // most extras use defaultKey. Its totoro uses defaultKey while standard's uses highKey, as
      // separate instances. The total is 44 items.
      FluentIterable kids = FluentIterable.concat(ImmutableList.of(new ThemeItem("", defaultKey, 0)), sharedThemes,
            ImmutableList.of(new ThemeItem("kids", highKey, 0), new ThemeItem("chess", defaultKey, 0),
            new ThemeItem("flowers", defaultKey, 0), new ThemeItem("totoro", defaultKey, 20),
            new ThemeItem("house", defaultKey, 30), new ThemeItem("cute", defaultKey, 40),
            new ThemeItem("gpink", defaultKey, 40), new ThemeItem("great_wall", lightKey, 50),
            new ThemeItem("g", defaultKey, 80), new ThemeItem("kpop", defaultKey, 90),
            new ThemeItem("goku", defaultKey, 100), new ThemeItem("art_china", lightKey, 150),
            new ThemeItem[]{new ThemeItem("painting", lightKey, 1050)}));
      kidsSets = new ProviderRegistry(kids);
      ImmutableList fantasyDefault = ImmutableList.of(new ThemeItem("", plainKey, 0));
      // Fantasy has no kids item and no painting at 1050; its painting uses plainKey and 40. Only
      // great_wall and art_china keep lightKey. The total is 1 + 30 + 10 = 41 items.
      Object[] fantasyItems = {new ThemeItem("totoro", plainKey, 20), new ThemeItem("galaxy", plainKey, 20),
            new ThemeItem("city", plainKey, 30), new ThemeItem("painting", plainKey, 40),
            new ThemeItem("ronaldo", plainKey, 40), new ThemeItem("great_wall", lightKey, 50),
            new ThemeItem("g", plainKey, 80), new ThemeItem("g2", plainKey, 90),
            new ThemeItem("lee", plainKey, 100), new ThemeItem("art_china", lightKey, 150)};
      FluentIterable fantasy = FluentIterable.concat(fantasyDefault, sharedThemes, ImmutableList.copyOf(fantasyItems));
      fantasySets = new ProviderRegistry(fantasy);
      // Only kids keeps highKey; the other cute extras use accentKey. The total is 1 + 30 + 9 = 40
      // items.
      ImmutableList cuteDefault = ImmutableList.of(new ThemeItem("", accentKey, 0));
      // Unlike fantasy, cute has no great_wall or
      // art_china item.
      Object[] cuteItems = {new ThemeItem("kids", highKey, 0), new ThemeItem("totoro", accentKey, 20),
            new ThemeItem("galaxy", accentKey, 20), new ThemeItem("city", accentKey, 30),
            new ThemeItem("painting", accentKey, 40), new ThemeItem("ronaldo", accentKey, 40),
            new ThemeItem("g", accentKey, 80), new ThemeItem("g2", accentKey, 90),
            new ThemeItem("lee", accentKey, 100)};
      FluentIterable cute = FluentIterable.concat(cuteDefault, sharedThemes, ImmutableList.copyOf(cuteItems));
      cuteSets = new ProviderRegistry(cute);
   }
}
