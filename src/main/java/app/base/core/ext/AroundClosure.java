package app.base.core.ext;

/**
 * Holds a woven method's arguments until the advice proceeds; run replays them.
 */
public abstract class AroundClosure extends org.aspectj.runtime.internal.AroundClosure {

    public AroundClosure(Object[] state) {
        super(state);
    }
}
