/*
 * Declares a reflective callable element: callers invoke it by position through call or by named
 * parameter through callBy, and inspect its modifiers, visibility, parameters, type parameters and
 * return type.
 */
package unnamed

public interface ReflectiveFunction<out R> : kotlin.reflect.KAnnotatedElement {
    abstract fun call(vararg args: kotlin.Any?): R

    abstract fun callBy(args: kotlin.collections.Map<kotlin.reflect.KParameter, kotlin.Any?>): R

    abstract val isAbstract: kotlin.Boolean

    abstract val isFinal: kotlin.Boolean

    abstract val isOpen: kotlin.Boolean

    abstract val isSuspend: kotlin.Boolean

    abstract val parameters: kotlin.collections.List<kotlin.reflect.KParameter>

    abstract val returnType: kotlin.reflect.KType

    abstract val typeParameters: kotlin.collections.List<kotlin.reflect.KTypeParameter>

    abstract val visibility: kotlin.reflect.KVisibility?
}
