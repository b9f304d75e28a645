/*
 * Adds one tracked focused actor to a libGDX Stage so that keys and D-pad can drive actors as well
 * as touch. Actors opt in through focusableActors. setFocus is the one path that changes
 * focusedActor: it fires exit and enter events, syncs keyboard and scroll focus and swaps
 * highlights. Key presses become synthetic touchDown and touchUp events fired at the focused actor
 * through fireFocusEvent, and keyFocusPressed tracks a press in progress. Touches move focus to
 * the touched focusable actor, or its focusable ancestor, before normal dispatch.
 */
package app.game.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;

import game.ui.Highlightable;
import game.ui.SelectorImage;

import java.util.Iterator;

public abstract class FocusStage extends Stage {
    /**
     * Scratch vector reused by touchDown for the screen-to-stage conversion, so a touch allocates
     * nothing; each call overwrites it.
     */
    public final Vector2 tmpCoords = new Vector2();
    /**
     * True while a key press fired at the focused actor was handled; keyUp clears it, and setFocus
     * cancels that press if focus moves mid-press.
     */
    public boolean keyFocusPressed;
    /**
     * Matched by identity; being listed alone does not make an actor focusable, see isFocusable.
     */
    public final Array focusableActors = new Array<>();
    public Actor focusedActor;
    public final boolean focusEnabled = true;
    public float dragThreshold = 3.1f;
    public final boolean notifyEnterExit = true;

    public FocusStage(Viewport viewPort) {
        super(viewPort);
    }

    /**
     * keyDown passes 1 for left, 2 up, 3 right, 4 down; returning false hands the key on to
     * Stage.keyDown.
     */
    public abstract boolean moveFocus(int dir);

    public abstract void onFocusChanged(Actor actor);

    // D-pad keys move the focus; center, enter and button A press the focused actor.
    @Override
    public boolean keyDown(int keycode) {
        boolean handled;
        switch (keycode) {
            case 23:
            case 66:
            case 96:
                // Pointer 0; with no focused actor, or one that fails the hit test, nothing fires
                // and the key falls through.
                handled = fireFocusEvent(focusedActor, InputEvent.Type.touchDown, 0, null);
                keyFocusPressed = handled;
                break;
            case 19:
                handled = moveFocus(2);
                break;
            case 20:
                handled = moveFocus(4);
                break;
            case 21:
                handled = moveFocus(1);
                break;
            case 22:
                handled = moveFocus(3);
                break;
            default:
                handled = false;
        }
        // Stage delivers unhandled keys to the keyboard-focus actor, which setFocus keeps equal to
        // focusedActor.
        return !handled ? super.keyDown(keycode) : handled;
    }

    @Override
    public boolean keyUp(int keycode) {
        boolean handled;
        if (keycode == 23 || keycode == 66 || keycode == 96) {
            // Cleared before the touchUp so a focus change made by a touchUp listener does not
            // also cancel touch focus in setFocus.
            keyFocusPressed = false;
            handled = fireFocusEvent(focusedActor, InputEvent.Type.touchUp, 0, null);
        } else {
            handled = false;
        }
        return !handled ? super.keyUp(keycode) : handled;
    }

    @Override
    public boolean touchDown(int screenX, final int screenY, final int pointer, int button) {
        if (focusEnabled) {
            final Vector2 tmpCoords = this.tmpCoords;
            screenToStageCoordinates(tmpCoords.set(screenX, screenY));
            final Actor target = hit(tmpCoords.x, tmpCoords.y, true);
            if (target != null) {
                if (isFocusable(target)) {
                    setFocus(target);
                } else {
                    // A touch on a non-focusable child, such as a label inside a listed button,
                    // focuses the button. Each focusable ancestor gets setFocus in list order, so
                    // with nested ones the last listed ends focused.
                    Iterator iterator = focusableActors.iterator();
                    while (iterator.hasNext()) {
                        Actor actor = (Actor) iterator.next();
                        if (target.isDescendantOf(actor)) {
                            setFocus(actor);
                        }
                    }
                }
            }
        }
        // Runs after any focus change, so touch listeners already see the new focus.
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public final void unfocus(Actor actor) {
        super.unfocus(actor);
        // Also clears focusedActor, which runs the exit and unhighlight steps of setFocus.
        if (actor == focusedActor) {
            setFocus(null);
        }
    }

    @Override
    public final void unfocusAll() {
        super.unfocusAll();
        setFocus(null);
    }

    public final boolean isFocusable(Actor actor) {
        // A listed actor that was hidden, made untouchable or removed from this stage is refused.
        if (!focusableActors.contains(actor, true)) {
            return false;
        } else if (!actor.isVisible()) {
            return false;
        } else if (!actor.isTouchable()) {
            return false;
        } else return actor.getStage() == this;
    }

    public final boolean setFocus(Actor actor) {
        // Returns true when the actor is already focused, including null to null. Null clears the
        // focus. Returns false for unfocusable targets and leaves focus unchanged.
        if (focusedActor == actor) {
            return true;
        } else if (actor != null && !isFocusable(actor)) {
            return false;
        } else {
            final Actor oldFocus = focusedActor;
            if (oldFocus != null) {
                // Cleared before the exit event, so an exit listener reading focusedActor sees no
                // focus.
                focusedActor = null;
                if (keyFocusPressed) {
                    cancelTouchFocus();
                    keyFocusPressed = false;
                }
                if (notifyEnterExit) {
                    fireFocusEvent(oldFocus, InputEvent.Type.exit, -1, actor);
                }
            }
            // If an exit listener called setFocus itself, focusedActor is no longer null and this
            // outer call stops; the nested target wins.
            if (focusedActor == null) {
                focusedActor = actor;
                // Every concrete subclass must be a GameScreen; any other throws
                // ClassCastException here, outside the try.
                GameScreen screen = (GameScreen) this;
                if (screen.notifyEnterExit) {
                    screen.fireFocusEvent(actor, InputEvent.Type.enter, -1, oldFocus);
                }
                screen.setKeyboardFocus(actor);
                screen.setScrollFocus(actor);
                try {
                    // Any RuntimeException here, including a ClassCastException for a
                    // non-Highlightable actor, is only logged; focus has already changed and is
                    // kept.
                    if (actor != null) {
                        ((Highlightable) actor).highlight();
                    }
                    if (actor instanceof SelectorImage) {
                        screen.focusedItem = ((SelectorImage) actor).item;
                    }
                    if (oldFocus != null) {
                        ((Highlightable) oldFocus).unhighlight();
                    }
                } catch (RuntimeException e) {
                    screen.logger.error("Error setting focus %s", e.getMessage());
                }
            }
        }
        return true;
    }

    public final boolean fireFocusEvent(final Actor actor, final InputEvent.Type type, int pointer, final Actor relatedActor) {
        if (actor != null) {
            if (!isFocusable(actor)) {
                return false;
            }
            // Hit-tests the center, e.g. local (50, 20) for a 100 by 40 actor; if another actor
            // covers that point, no event is sent.
            final Vector2 coords = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2.0f, actor.getHeight() / 2.0f));
            final Actor target = hit(coords.x, coords.y, true);
            if (target == null || !target.isDescendantOf(actor)) {
                return false;
            }
            // Stage coordinates stay 0,0 and the button mirrors the pointer: 0 for key presses, -1
            // for enter and exit.
            final InputEvent event = Pools.obtain(InputEvent.class);
            event.setType(type);
            event.setStage(this);
            event.setRelatedActor(relatedActor);
            event.setPointer(pointer);
            event.setButton(pointer);
            event.setStageX(0.0f);
            event.setStageY(0.0f);
            actor.fire(event);
            // Read before free, because the pool resets the event.
            final boolean handled = event.isHandled();
            Pools.free(event);
            return handled;
        } else {
            return false;
        }
    }

    /** The same as setFocus. */
    public final boolean focusActor(Actor actor) {
        return setFocus(actor);
    }
}
