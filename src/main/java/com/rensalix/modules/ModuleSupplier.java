package com.rensalix.modules;

import javax.inject.Provider;

import S2.A_2;
import S2.B_2;
import S2.o_2;
import S2.q_2;
import X2.b_2;
import factory.IntFactory;
import app.game.AvatarEntry;
import app.game.AvatarLists;
import app.game.SoundEffect;
import app.game.SoundSetItem;
import app.game.SoundSetList;
import app.launcher.PlayerMode;
import app.loader.LoaderB;

/**
 * Builds one object chosen by index; every call to get creates a new instance and nothing is
 * cached between calls.
 */
public final class ModuleSupplier implements Provider {
    public final int index;
    public final IntFactory module;


    public ModuleSupplier(IntFactory module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public Object get() {
        // Indexes 1 to 4 and 6 each give a new LoaderB; any other index outside 0 to 6, including
        // negatives, gives PlayerMode.TWO_PLAYER.
        switch (index) {
          case 0: {
            SoundEffect check = SoundEffect.CHECK;
            // Eleven entries, each pairing a code with its sound set; "Vi" is the only one listing
            // three effects rather than CHECK alone.
            Object[] items = {
                    new SoundSetItem("", A_2.x),
                    new SoundSetItem("En", new B_2(check)),
                    new SoundSetItem("Vi", q_2.l(3, check, SoundEffect.CAPTURED, SoundEffect.NO_MOVE)),
                    new SoundSetItem("Ja", new B_2(check)),
                    new SoundSetItem("Zh", new B_2(check)),
                    new SoundSetItem("Ko", new B_2(check)),
                    new SoundSetItem("Fr", new B_2(check)),
                    new SoundSetItem("Es", new B_2(check)),
                    new SoundSetItem("Pt", new B_2(check)),
                    new SoundSetItem("Ru", new B_2(check)),
                    new SoundSetItem("De", new B_2(check))};
            // The 11 passed here and to o_2.k equals the length of items, so change both counts
            // together with the entries.
            b_2.b(11, items);
            return new SoundSetList(o_2.k(11, items));
          }
          case 1:
            return new LoaderB();
          case 2:
            return new LoaderB();
          case 3:
            return new LoaderB();
          case 4:
            return new LoaderB();
          case 5: {
            Object humanAvatars = o_2.p(new AvatarEntry("humanAvatar", 0), new AvatarEntry("humanAvatar2", 0),
                    new AvatarEntry("playerAvatarRobot", 0), new AvatarEntry("playerAvatarPanda", 0),
                    new AvatarEntry("playerAvatarPolar", 0), new AvatarEntry("playerAvatarPandaBamboo", 0),
                    new AvatarEntry("playerAvatarRedGeneral", 0), new AvatarEntry("playerAvatarBlackGeneral", 0),
                    new AvatarEntry("playerAvatarCake", 0), new AvatarEntry("playerAvatarGuitar", 0),
                    new AvatarEntry("playerAvatarCoffee", 0), new AvatarEntry("playerAvatarFace1", 5),
                    new AvatarEntry[]{new AvatarEntry("playerAvatarFace2", 5), new AvatarEntry("playerAvatarFace3", 5),
                            new AvatarEntry("playerAvatarFace4", 5), new AvatarEntry("playerAvatarFace5", 5),
                            new AvatarEntry("playerAvatarFace6", 5), new AvatarEntry("playerAvatarFace7", 5)});
            // Three AI avatar entries; the 3 passed to b_2.b and o_2.k matches this length and
            // must change with it.
            Object[] aiAvatars = {new AvatarEntry("AIAvatar", 0), new AvatarEntry("AIAvatarKnight", 0),
                    new AvatarEntry("AIAvatarZodiac", 0)};
            b_2.b(3, aiAvatars);
            // Human avatars go first and AI avatars second, and both lists are built fresh on each
            // call.
            return new AvatarLists(o_2.p(new AvatarEntry("humanAvatar", 0), new AvatarEntry("humanAvatar2", 0),
                    new AvatarEntry("playerAvatarRobot", 0), new AvatarEntry("playerAvatarPanda", 0),
                    new AvatarEntry("playerAvatarPolar", 0), new AvatarEntry("playerAvatarPandaBamboo", 0),
                    new AvatarEntry("playerAvatarRedGeneral", 0), new AvatarEntry("playerAvatarBlackGeneral", 0),
                    new AvatarEntry("playerAvatarCake", 0), new AvatarEntry("playerAvatarGuitar", 0),
                    new AvatarEntry("playerAvatarCoffee", 0), new AvatarEntry("playerAvatarFace1", 5),
                    new AvatarEntry[]{new AvatarEntry("playerAvatarFace2", 5), new AvatarEntry("playerAvatarFace3", 5),
                            new AvatarEntry("playerAvatarFace4", 5), new AvatarEntry("playerAvatarFace5", 5),
                            new AvatarEntry("playerAvatarFace6", 5), new AvatarEntry("playerAvatarFace7", 5)}),
                    o_2.k(3, aiAvatars));
          }
          case 6:
            return new LoaderB();
          default:
            return PlayerMode.TWO_PLAYER;
        }
    }
}
