/*
 * Scene2d stage that keeps a stack of screens and moves keyboard or controller focus between their
 * actors. A subclass creates its screens in initialize and registers each one, which adds it
 * hidden and untouchable under one group. The push and pop methods then fade, enable and log
 * screens, and they run focusInitial after each change. Stack changes require locked to be true.
 * Focus search treats an actor as a candidate only when every BaseScreen above it in the tree is
 * visible and touchable, so screens covered on the stack are skipped.
 */
package app.game;

import app.analytics.FirebaseLogger;
import app.direction.Bits;
import anim.Animation;
import app.game.screen.FocusStage;
import layout.Margins;
import logging.LoggerFactory;
import app.util2.AppUtils;
import game.ui.Highlightable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Manages a stack of screens and focus navigation between their actors.
 *
 * @see BaseScreen base screen class
 */
public abstract class ScreenManager extends FocusStage {

    /**
     * pushScreen, popTo and popScreen fail their state check while this is false.
     */
    public boolean locked;

    public Margins insets;

    /**
     * The parent of every registered screen. It is added to the stage before initialize runs, so
     * screens can be attached to it.
     */
    public final Group screenGroup;

    public final Viewport viewport;

    public final FirebaseLogger tracker;

    public ScreenManager(LoggerFactory initializer,
                         FirebaseLogger screenTracker, Viewport viewport_, Margins layoutConfig) {

        super(viewport_);
        initializer.getLogger(getClass());
        tracker = screenTracker;
        screenGroup = new Group();
        addActor(screenGroup);
        viewport = viewport_;
        insets = layoutConfig;
        // Runs last, after the fields of this class are set. Field initializers in a subclass have
        // not run yet at this point, so initialize can't rely on them.
        initialize();
    }

    /**
     * Creates screens and adds items using {@link #registerScreen(BaseScreen)}
     */
    public abstract void initialize();

    public final HashSet<BaseScreen> registered = new HashSet<>();

    public final void registerScreen(BaseScreen screen) {
        // Registering the same screen twice fails here. A new screen stays hidden and ignores
        // touch until it is pushed.
        AppUtils.requireStateMessage("Screen is already registered.", !registered.contains(screen));
        screen.setFillParent(true);
        screenGroup.addActor(screen);
        screen.setVisible(false);
        screen.setTouchable(Touchable.disabled);
        registered.add(screen);
    }

    /**
     * The last element is the screen on top.
     */
    public final ArrayDeque<BaseScreen> stack = new ArrayDeque<>();

    public final void pushScreen(BaseScreen screen) {

        // A null screen is ignored without an error.
        if (screen == null) {
            return;
        }

        AppUtils.requireState(locked);
        AppUtils.requireStateMessage("Screen is not yet registered.", registered.contains(screen));
        BaseScreen top = peekScreen();
        if (top != null) {
            // The covered screen stays visible and fades over 0.2 seconds: to 0.5 under a
            // DialogWindow, to 0.04 if it is transparent, and to 0 otherwise. It also stops taking
            // touch input.
            float alpha = screen instanceof DialogWindow ? 0.5f : top.isTransparent() ? 0.04f : 0f;
            top.addAction(Actions.alpha(alpha, 0.2f));
            top.setTouchable(Touchable.disabled);
        }
        stack.addLast(screen);
        screen.setVisible(true);
        // A duration of zero sets full opacity at once, which undoes any fade left from an earlier
        // time this screen was covered.
        screen.addAction(Actions.fadeIn(0f));
        screen.setTouchable(Touchable.enabled);
        String name = screen.getName();

        tracker.logScreen(name);
        // Focus is searched only after the new screen is touchable, so its actors pass the
        // ancestor check in focusInitial.
        focusInitial();
    }

    public final void popTo(BaseScreen screen) {

        AppUtils.requireState(locked);
        // The target must be on the stack. Otherwise the loop empties the stack and then fails on
        // a null top. Every screen above the target is hidden and removed, and the target is not
        // pushed again.
        while (peekScreen() != screen) {
            peekScreen().setVisible(false);
            stack.removeLast();
        }
        screen.addAction(Actions.fadeIn(0.2f));
        screen.setTouchable(Touchable.enabled);

        String name = screen.getName();

        tracker.logScreen(name);

        focusInitial();
    }

    public final void popScreen() {

        AppUtils.requireState(locked);
        Actor top = peekScreen();
        if (top == null) {
            return;
        }
        // The bottom screen is never popped, so the stack keeps at least one screen.
        if (stack.size() <= 1) {
            return;
        }
        if (top.isVisible()) {
            top.setVisible(false);
        }
        // The top is read again after hiding. If it has changed, nothing is removed.
        if (top != peekScreen()) {
            return;
        }
        stack.removeLast();
        BaseScreen next = peekScreen();
        if (next != null) {
            // The screen revealed fades back to full opacity over 0.2 seconds and takes touch
            // again.
            next.addAction(Actions.fadeIn(0.2f));
            next.setTouchable(Touchable.enabled);

            String name = next.getName();

            tracker.logScreen(name);
            focusInitial();
        }
    }

    /**
     * Returns null when the stack is empty.
     */
    public final BaseScreen peekScreen() {
        return stack.peekLast();
    }

    /**
     * Finds the focusable actor nearest to the focused one in the specified direction.
     *
     * @param dirCode direction code: 1 left, 2 up, 3 right, 4 down
     * @see Bits#ordinal(int)
     */
    public final Actor findNextActor(int dirCode) {
        // Weight applied to the distance across the direction of movement. It is set again on
        // every call.
        dragThreshold = 1.5f;
        // Direct links come from the focused actor's animator list for the chosen direction. Items
        // that are not Actors are skipped.
        ArrayList<Actor> directFocusables = new ArrayList<>();
        if (focusedActor instanceof Highlightable) {
            final Animation anim = ((Highlightable) focusedActor).getAnimator();
            if (anim != null) {
                List directionFocusables = null;

                int code = Bits.ordinal(dirCode);
                // Ordinals 0 to 3 choose the left, up, right and down lists. Any other value
                // leaves the list null, so there are no direct links.
                switch (code) {
                    case 0:
                        directionFocusables = anim.left;
                        break;
                    case 1:
                        directionFocusables = anim.up;
                        break;
                    case 2:
                        directionFocusables = anim.right;
                        break;
                    case 3:
                        directionFocusables = anim.down;
                        break;
                }
                if (directionFocusables != null) {
                    Actor actor;
                    for (Highlightable item : (List<Highlightable>) directionFocusables) {
                        if (item instanceof Actor) {
                            actor = (Actor) item;
                            directFocusables.add(actor);
                        }
                    }
                }
            }
        }
        Actor next = null;
        // The contact point lies on the edge of the focused actor that faces the move, in local
        // coordinates: the right edge for 3, the left edge for 1, the top edge (y = height) for 2
        // and the bottom edge for 4. Otherwise it is centred. For example, a 100x40 actor at the
        // stage origin moving right gives (100, 20). focusedActor must be non-null here.
        float contactRange = dirCode == 3
                ? focusedActor.getWidth()
                : dirCode == 1 ? 0f : focusedActor.getWidth() / 2f;

        float contactHeight = dirCode == 2
                ? focusedActor.getHeight()
                : dirCode == 4 ? 0f : focusedActor.getHeight() / 2f;

        Vector2 contact = new Vector2(contactRange, contactHeight);
        contact = focusedActor.localToStageCoordinates(contact);
        boolean favourDirectFocusables = !directFocusables.isEmpty();
        // With no direct links, every focusable actor becomes a candidate and the direction test
        // below filters them.
        if (!favourDirectFocusables) {
            Iterator iterator = focusableActors.iterator();
            while (iterator.hasNext()) {
                directFocusables.add((Actor) iterator.next());
            }
        }
        float lowestVal = Float.MAX_VALUE;
        Vector2 target = new Vector2();
        Vector2 topRight = new Vector2();
        Vector2 bottomLeft = new Vector2();
containerLoop:
        for (Actor actor : directFocusables) {
            if (actor == focusedActor) {
                continue;
            }
            if (!isFocusable(actor)) {
                continue;
            }
            bottomLeft.set(0f, 0f);
            bottomLeft = actor.localToStageCoordinates(bottomLeft);
            topRight.set(actor.getWidth(), actor.getHeight());
            topRight = actor.localToStageCoordinates(topRight);
            // Actors that lie wholly outside the stage bounds are skipped.
            if (bottomLeft.x > getWidth()) {
                continue;
            }
            if (bottomLeft.y > getHeight()) {
                continue;
            }
            if (topRight.x < 0) {
                continue;
            }
            if (topRight.y < 0) {
                continue;
            }
            // Walks up the parent chain. A hidden or untouchable BaseScreen anywhere above the
            // actor excludes it, which skips screens covered by pushScreen.
            Actor container = actor;
            while (container != null) {
                if (container instanceof BaseScreen) {
                    if (!container.isTouchable() || !container.isVisible()) {
                        continue containerLoop;
                    }
                }
                container = container.getParent();
            }
            // The target is the candidate's edge facing back toward the contact point, e.g. its
            // right edge when moving left.
            float targetX = dirCode == 1
                    ? actor.getWidth()
                    : dirCode == 3 ? 0f : actor.getWidth() / 2f;

            float targetY = dirCode == 4
                    ? actor.getHeight()
                    : dirCode == 2 ? 0f : actor.getHeight() / 2f;

            target.set(targetX, targetY);
            target = actor.localToStageCoordinates(target);

            // Without direct links, only actors lying in the requested direction qualify.
            boolean wrong = !favourDirectFocusables
                    && !(dirCode == 4 && target.y <= contact.y + 0.1f || dirCode == 2 && target.y >= contact.y - 0.1f || dirCode == 1 && target.x <= contact.x + 0.1f || dirCode == 3 && target.x >= contact.x - 0.1f);

            if (wrong) {
                continue;
            }
            // The distance across the move is multiplied by 1.5 before squaring. Moving right from
            // (100, 20), a target at (150, 20) scores 50² = 2500, and a target at (120, 40) scores
            // 20² + 30² = 1300, so the second one wins. Because the comparison is strict, a tie
            // keeps the earlier candidate.
            float xd = Math.abs(target.x - contact.x);
            float yd = Math.abs(target.y - contact.y);
            if (dirCode == 4 || dirCode == 2) {
                xd *= dragThreshold;
            } else {
                yd *= dragThreshold;
            }
            float distance = xd * xd + yd * yd;
            if (distance < lowestVal) {
                next = actor;
                lowestVal = distance;
            }
        }
        return next;
    }

    /**
     * The first actor flagged active on an active screen takes focus. Failing that, a move
     * from the current focus is tried in each direction in Bits.values(4) order.
     */
    public final void focusInitial() {
        try {
            Iterator iterator = focusableActors.iterator();
containerLoop:
            while (iterator.hasNext()) {
                Actor actor = (Actor) iterator.next();
                if (actor instanceof Highlightable) {
                    final Animation animator = ((Highlightable) actor).getAnimator();
                    // The first pass takes the first actor, in focusableActors order, whose
                    // animator is active and that is focusable on a visible, touchable screen.
                    if (animator != null && animator.active && isFocusable(actor)) {
                        Actor container = actor;
                        while (container != null) {
                            if (container instanceof BaseScreen) {
                                if (!container.isTouchable() || !container.isVisible()) {
                                    continue containerLoop;
                                }
                            }
                            container = container.getParent();
                        }
                        setFocus(actor);
                        return;
                    }
                }
            }
            Actor next;
            if (focusedActor != null) {
                // The second pass runs only when something already has focus, and the first
                // direction that finds an actor wins.
                int[] directionCodes = Bits.values(4);
                for (int directionCode : directionCodes) {
                    next = findNextActor(directionCode);
                    if (next != null) {
                        setFocus(next);
                        return;
                    }
                }
            }
        } catch (RuntimeException e) {
            // A failed search is logged and focus is left unchanged. It is not rethrown to the
            // code that changed the stack.
            Gdx.app.error("ScreenManager", "Focus search failed", e);
        }
    }

    /** The screen on top: the same as peekScreen. */
    public final BaseScreen getCurrentPage() {
        return peekScreen();
    }

    /** Closes the screen on top: the same as popScreen. */
    public final void closeCurrentPage() {
        popScreen();
    }
}
