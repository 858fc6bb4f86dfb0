package app.base;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds a woven method's arguments until the advice proceeds; run replays them.
 */
public abstract class JoinPointClosure extends AroundClosure {

    public JoinPointClosure(Object[] state) {
        super(state);
    }
}
