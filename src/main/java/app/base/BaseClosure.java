package app.base;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds a woven method's arguments until the advice proceeds; run replays them.
 */
public abstract class BaseClosure extends AroundClosure {

    public BaseClosure(Object[] state) {
        super(state);
    }
}
