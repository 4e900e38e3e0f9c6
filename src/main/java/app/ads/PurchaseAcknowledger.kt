/*
 * Invoking an instance suspends while the repository acknowledges the held purchase.
 */
package app.ads

import manager.AdManager
import com.android.billingclient.api.Purchase

class PurchaseAcknowledger(
    @JvmField val repository: AdManager,
    @JvmField val purchase: Purchase?,
) {
    suspend operator fun invoke() {
        // A null purchase throws NullPointerException here, before the repository is called.
        repository.acknowledgePurchase(purchase!!)
    }
}
