package app.base.lib.common;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds a woven method's arguments until the advice proceeds; run replays them.
 */
public abstract class StateClosure extends AroundClosure {

    public StateClosure(Object[] state) {
        super(state);
    }
}
