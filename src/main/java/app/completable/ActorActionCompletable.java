/*
 * Runs a scene2d action on an actor as a completable. On start it reads the actor and the action
 * from their providers. It then queues the action on the actor, followed by a run action wrapping
 * a DispatchRunnable built from this object and the value 4. If removeWhenDone is set, a final
 * step detaches the actor from its parent.
 */
package app.completable;

import app.factory.DispatchRunnable;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import com.google.common.base.MoreObjects;

import supply.ValueProvider;


public final class ActorActionCompletable extends CompletableBase {
    public final ValueProvider actorProvider;
    public final ValueProvider actionProvider;
    public final String description;
    public final boolean removeWhenDone;

    public ActorActionCompletable(ValueProvider actorProvider, ValueProvider actionProvider, String description, boolean removeWhenDone) {
        this.actorProvider = actorProvider;
        this.actionProvider = actionProvider;
        this.description = description;
        this.removeWhenDone = removeWhenDone;
    }

    @Override
    public final void subscribeActual() {
        RunnableAction finishAction = Actions.run(new DispatchRunnable(this, 4));
        Action action = (Action)this.actionProvider.get();
        Actor actor = (Actor)this.actorProvider.get();
        // A null actor means nothing is queued, so the trailing run action never executes.
        if (actor != null) {
            // Inside the sequence, the wrapped runnable fires only after the provided action has
            // finished, and the actor is removed only after that.
            actor.addAction(this.removeWhenDone ? Actions.sequence(action, finishAction, Actions.removeActor()) : Actions.sequence(action, finishAction));
        }
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("description", this.description);
        return helper.toString();
    }
}
