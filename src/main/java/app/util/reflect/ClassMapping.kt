package app.util.reflect

import kotlin.reflect.KClass

// Maps primitive classes to their boxed wrapper classes.
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() = boxed(this.java)

// Outside the KClass receiver, so that `java.lang` below names the package, not this.java.
@Suppress("UNCHECKED_CAST")
private fun <T> boxed(type: Class<T>): Class<T> = type.let { clazz ->
        if (clazz.isPrimitive) {
            // Primitive classes are named by keyword, e.g. Int::class.java is "int" and maps to
            // Integer.
            when (clazz.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> java.lang.Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> java.lang.Integer::class.java
                "long" -> java.lang.Long::class.java
                "float" -> java.lang.Float::class.java
                "double" -> java.lang.Double::class.java
                "void" -> java.lang.Void::class.java
                else -> clazz
            } as Class<T>
        } else {
            // Non-primitive classes, including already boxed Integer, come back unchanged.
            clazz
        }
    }
