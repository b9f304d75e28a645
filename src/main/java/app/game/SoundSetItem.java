/*
 * A sound set that overrides some effects: soundFile returns the set's own file for effects in its
 * set and the shared file for the rest.
 */
package app.game;

import java.util.Set;

public final class SoundSetItem implements ResultEntry {
    public final String setName;
    public final Set<SoundEffect> sounds;

    @Override public final String getText() {
        return setName;
    }

    @Override public final int getIndex() {
        // Every sound set reports index 0, whatever its place in the list.
        return 0;
    }

    public SoundSetItem(String setName, Set<SoundEffect> sounds) {
        this.setName = setName;
        this.sounds = sounds;
    }

    public final String soundFile(SoundEffect soundEffect) {
        if (this.sounds.contains(soundEffect)) {
            // For example, set Wood with CHECK gives checkWood.mp3, while an effect outside the
            // set keeps plain check.mp3.
            return soundEffect.getFileName().replace(".mp3", setName + ".mp3");
        } else {
            return soundEffect.getFileName();
        }
    }
}
