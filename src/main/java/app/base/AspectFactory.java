package app.base;

import org.aspectj.lang.reflect.MethodSignature;

/**
 * The join point factory under the names the permission screens call.
 */
public class AspectFactory extends JoinPointFactory {

    public AspectFactory(String fileName, Class<?> lexicalClass) {
        super(fileName, lexicalClass);
    }

    public MethodSignature makeSignature(String modifiers, String methodName, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }
}
