/*
 * Supplies fixed values, chosen by index, without consulting any other provider: a list of sound
 * sets, avatar lists, new LoaderB objects, or a player mode. get() builds a fresh object on each
 * call for every index except the default, which returns the PlayerMode.TWO_PLAYER constant.
 */
package com.rensalix.modules;

import javax.inject.Provider;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.util.Arrays;
import app.bindings.IntFactory;
import app.game.AvatarEntry;
import app.game.AvatarLists;
import app.game.SoundEffect;
import app.game.SoundSetItem;
import app.game.SoundSetList;
import app.launcher.PlayerMode;
import app.loader.LoaderB;

public final class SharedProvider implements Provider {
    /**
     * Index 0 gives sound sets, 1-4 and 6 give loaders, and 5 gives avatars; any other value
     * yields the two-player mode.
     */
    public final int index;
    public final IntFactory module;


    public SharedProvider(IntFactory module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (index) {
          case 0: {
            SoundEffect check = SoundEffect.CHECK;
            // Each entry pairs a code with the sound effects it lists. The empty-code entry has
            // none, "Vi" has three, and every other entry has only CHECK.
            Object[] items = {
                    new SoundSetItem("", ImmutableSet.of()),
                    new SoundSetItem("En", ImmutableSet.of(check)),
                    new SoundSetItem("Vi", ImmutableSet.of(check, SoundEffect.CAPTURED, SoundEffect.NO_MOVE)),
                    new SoundSetItem("Ja", ImmutableSet.of(check)),
                    new SoundSetItem("Zh", ImmutableSet.of(check)),
                    new SoundSetItem("Ko", ImmutableSet.of(check)),
                    new SoundSetItem("Fr", ImmutableSet.of(check)),
                    new SoundSetItem("Es", ImmutableSet.of(check)),
                    new SoundSetItem("Pt", ImmutableSet.of(check)),
                    new SoundSetItem("Ru", ImmutableSet.of(check)),
                    new SoundSetItem("De", ImmutableSet.of(check))};
            // The 11 passed to Arrays.copyOf equals the length of items, so change the count
            // together with the entries.
            return new SoundSetList(ImmutableList.copyOf(Arrays.copyOf(items, 11)));
          }
          // Each loader case returns a new LoaderB per call, so two get() calls on the same index
          // never share a loader.
          case 1:
            return new LoaderB();
          case 2:
            return new LoaderB();
          case 3:
            return new LoaderB();
          case 4:
            return new LoaderB();
          case 5: {
            Object humanAvatars = ImmutableList.of(new AvatarEntry("humanAvatar", 0), new AvatarEntry("humanAvatar2", 0),
                    new AvatarEntry("playerAvatarRobot", 0), new AvatarEntry("playerAvatarPanda", 0),
                    new AvatarEntry("playerAvatarPolar", 0), new AvatarEntry("playerAvatarPandaBamboo", 0),
                    new AvatarEntry("playerAvatarRedGeneral", 0), new AvatarEntry("playerAvatarBlackGeneral", 0),
                    new AvatarEntry("playerAvatarCake", 0), new AvatarEntry("playerAvatarGuitar", 0),
                    new AvatarEntry("playerAvatarCoffee", 0), new AvatarEntry("playerAvatarFace1", 5),
                    new AvatarEntry[]{new AvatarEntry("playerAvatarFace2", 5), new AvatarEntry("playerAvatarFace3", 5),
                            new AvatarEntry("playerAvatarFace4", 5), new AvatarEntry("playerAvatarFace5", 5),
                            new AvatarEntry("playerAvatarFace6", 5), new AvatarEntry("playerAvatarFace7", 5)});
            // Three AI avatar entries; the 3 passed to Arrays.copyOf matches this length and
            // must change with it.
            Object[] aiAvatars = {new AvatarEntry("AIAvatar", 0), new AvatarEntry("AIAvatarKnight", 0),
                    new AvatarEntry("AIAvatarZodiac", 0)};
            // The human list has 18 entries: eleven with 0, then playerAvatarFace1 through
            // playerAvatarFace7 with 5. They are passed through Guava's ImmutableList.of overload
            // that takes twelve elements plus an array. The AI list keeps its three entries in
            // array order.
            return new AvatarLists(ImmutableList.of(new AvatarEntry("humanAvatar", 0), new AvatarEntry("humanAvatar2", 0),
                    new AvatarEntry("playerAvatarRobot", 0), new AvatarEntry("playerAvatarPanda", 0),
                    new AvatarEntry("playerAvatarPolar", 0), new AvatarEntry("playerAvatarPandaBamboo", 0),
                    new AvatarEntry("playerAvatarRedGeneral", 0), new AvatarEntry("playerAvatarBlackGeneral", 0),
                    new AvatarEntry("playerAvatarCake", 0), new AvatarEntry("playerAvatarGuitar", 0),
                    new AvatarEntry("playerAvatarCoffee", 0), new AvatarEntry("playerAvatarFace1", 5),
                    new AvatarEntry[]{new AvatarEntry("playerAvatarFace2", 5), new AvatarEntry("playerAvatarFace3", 5),
                            new AvatarEntry("playerAvatarFace4", 5), new AvatarEntry("playerAvatarFace5", 5),
                            new AvatarEntry("playerAvatarFace6", 5), new AvatarEntry("playerAvatarFace7", 5)}),
                    ImmutableList.copyOf(Arrays.copyOf(aiAvatars, 3)));
          }
          case 6:
            return new LoaderB();
          default:
            // Reached for index 7 and for any other unlisted index.
            return PlayerMode.TWO_PLAYER;
        }
    }
}
