/*
 * A reflection reference for a zero-argument property named javaClass, bound to a receiver.
 * Reading it calls ClassUtils.getJavaClass on that receiver. Its owner and JVM signature describe
 * that getJavaClass function in ClassUtils.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class JavaClassPropertyRef(receiver: JavaClassReceiver) : PropertyReference0(receiver) {
    override val name: String
        get() {
            return "javaClass"
        }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinPackage(ClassUtils::class.java, "fu_core_all_featureRelease")
    }

    override fun get(): Any? {
        return ClassUtils.getJavaClass(receiver as JavaClassReceiver)
    }

    override fun getSignature(): String {
        return "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;"
    }
}
