package app.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * The join point factory under the names SplashActivity and TrainEndActivity call.
 */
public class JoinPointFactory extends app.base.core.ext.JoinPointFactory {

    public JoinPointFactory(String fileName, Class<?> lexicalClass) {
        super(fileName, lexicalClass);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target) {
        return Factory.makeJP(staticPart, _this, target);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg) {
        return makeJP(staticPart, _this, target, arg);
    }

    public MethodSignature makeMethodSignature(String modifiers, String methodName, String declaringType, String paramTypes,
                                               String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }
}
