/*
 * Keeps one process-wide AdvertisingProvider and the IAdvertising implementation that selectVendor
 * last picked, which getAdvertising then returns. Implementations are looked up by class name
 * through reflection, so the ad SDK module only has to be present at runtime. Call selectVendor
 * before getAdvertising, or getAdvertising returns null.
 */
package app.ads

import com.dream.common.adn.IAdvertising

class AdvertisingProvider private constructor() {


    companion object {
        private var vendor: AdVendor? = null
        @Volatile
        private var instance: AdvertisingProvider? = null
        private var advertising: IAdvertising? = null


        fun getInstance(): AdvertisingProvider {
            // The volatile instance is read once without a lock and again inside synchronized, so
            // concurrent first calls still create only one provider.
            return instance ?: synchronized(this) {
                instance ?: AdvertisingProvider()
                    .also { instance = it }
            }
        }
    }

    fun loadAdvertising(className: String): IAdvertising {
        try {
            val kClass = Class.forName(className)
            val companionField = kClass.getDeclaredField("Companion")
            companionField.isAccessible = true
            // Passing null reads the static Companion field. The class must be a Kotlin class
            // whose companion has a no-argument getInstance returning an IAdvertising. Any
            // failure, including a bad cast, is rethrown as a RuntimeException that keeps the
            // cause.
            val companionInstance = companionField[null]
            val method = companionInstance.javaClass.getDeclaredMethod("getInstance")
            return method.invoke(companionInstance) as IAdvertising
        } catch (e: Exception) {
            throw RuntimeException("找不到$className 请检查项目依赖,或联系Alex__失败: ${e.message}", e)
        }
    }

    fun getAdvertising(): IAdvertising? {
        return advertising
    }

    fun selectVendor( type: AdVendor): IAdvertising {
        vendor = type
        val vendor = when (type) {
            AdVendor.VENDOR_GOOGLE -> loadAdvertising("")
            AdVendor.VENDOR_GRO -> loadAdvertising("com.dream.common.adn.gromore.GromoreAdnManager")
        }
        advertising = vendor
        return vendor
    }

}
