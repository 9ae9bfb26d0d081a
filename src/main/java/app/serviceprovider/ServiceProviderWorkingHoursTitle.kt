/*
 * Carries a provider card's title, subtitle, type and icon description plus availability, with its
 * Parcelable code generated by @Parcelize.
 */
package app.serviceprovider

import app.model2.ProviderCard
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceProviderWorkingHoursTitle(
    override val title: String,
    override val subTitle: String,
    override val providerType: ProviderCard.ProviderType,
    override val providerIcContentDesc: String?,
    val isProviderAvailable: Boolean
) : ProviderCard(title, subTitle, providerType, providerIcContentDesc)
