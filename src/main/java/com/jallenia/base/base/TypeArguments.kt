package com.jallenia.base.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The class given as type argument [index] where [owner]'s class hierarchy extends [base]
 * (e.g. the VM of `BaseActivity<VM, B>`). A parameterized argument yields its raw class.
 */
internal fun typeArgument(owner: Class<*>, base: Class<*>, index: Int): Class<*> {
    var type: Type? = owner.genericSuperclass
    // What each type variable of a superclass stands for (BaseLazyFragment<VM, B> : BaseFragment<VM, B>).
    val bound = HashMap<Type, Type>()
    while (type != null) {
        if (type is ParameterizedType) {
            val params = (type.rawType as Class<*>).typeParameters
            type.actualTypeArguments.forEachIndexed { i, arg -> bound[params[i]] = bound[arg] ?: arg }
            if (type.rawType == base) return rawClass(bound.getValue(params[index]))
        }
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    error("${owner.name} gives no type arguments to ${base.simpleName}")
}

private fun rawClass(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as Class<*>
    else -> error("type argument $type is not a class")
}
