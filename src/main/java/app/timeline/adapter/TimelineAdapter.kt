/*
 * Fills a RecyclerView with a mixed list of header labels and timeline entries, and tells the
 * sticky-header logic which positions are headers. Each position's view type is the ordinal of its
 * filterId. Type 1 gets a plain text label holder, and every other type gets a data-binding holder
 * whose class and layout follow the layout flag given at construction. onBindViewHolder casts each
 * item according to its holder, so label positions must hold ConstantViewType and all other
 * positions TimelineEntity. The two binding branches apply the same rules to different views: read
 * or unread styling, status colour, request case count, arrow click, subsidiary caption and
 * follow-up label.
 */
package app.timeline.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.DialogActionListener
import app.clicklisteners.DialogClickListener
import app.common2.TypefaceCache
import app.timeline2.ConstantViewType
import app.timeline2.FilterBase
import app.timeline2.FilterIdentifiable
import app.timeline2.TimelineAppointmentFuture
import app.timeline2.TimelineAppointmentPreviousEntity
import app.timeline2.TimelineDrugEntity2
import app.timeline2.TimelineDrugFutureEntity
import app.timeline2.TimelineEntity
import app.timeline2.TimelineRequestsEntity
import androidx.core.content.ContextCompat
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.adapters.stickyheaders.StickyHeaderSource
import ui.viewholder.BindingViewHolder
import ui.viewholder.ListBindingViewHolder
import ui.viewholder.TextViewHolder

/**
 * items is public and can be replaced; RecyclerView only sees the change after the adapter is
 * notified.
 */
class TimelineAdapter(
	private val context: Context,
	@JvmField var items: List<FilterIdentifiable>,
	private val clickListener: TimelineItemClickListener,
	layout: Int
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>(),
	StickyHeaderSource {

	/**
	 * An empty marker type that is only passed on to bindItem and the click listeners.
	 */
	interface TimelineItemClickListener

	private var useCompactLayout = false

	init {
		// A layout value of 1 selects the compact holder and layout; any other value selects the
		// default ones.
		this.useCompactLayout = layout == 1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			// Type 1 becomes a plain label, and binding then expects a ConstantViewType at that
			// position.
			1 -> {
				val view: View = LayoutInflater.from(context)
					.inflate(
						R.layout.item_label, parent,
						false
					)
				TextViewHolder(view)
			}

			else -> if (useCompactLayout)
				// All non-label types share one holder class chosen by the flag, so a single
				// adapter never mixes compact and default holders.
				ListBindingViewHolder(inflateBinding(parent))
			else BindingViewHolder(inflateBinding(parent))
		}
	}

	private fun inflateBinding(parent: ViewGroup): ViewDataBinding {
		// The layout must match the holder class: the compact holder binds
		// item_timeline_single_member and the default holder binds item_timeline.
		val layout: Int =
			if (useCompactLayout) R.layout.item_timeline_single_member
			else R.layout.item_timeline
		return DataBindingUtil.inflate(
			LayoutInflater.from(parent.context), layout,
			parent, false, null
		)
	}

	/**
	 * Binds the item with the list layout or the grid layout, as chosen at construction
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is TextViewHolder) {
			val headerItem = items[position] as ConstantViewType
			// The header's viewType value is used as a string resource id.
			holder.textView.text = context.getString(headerItem.viewType)
		} else if (useCompactLayout) {
			val holder = holder as ListBindingViewHolder
			val item = items[position] as TimelineEntity
			val clickListener = clickListener
			holder.bindItem(item, clickListener)
			// barColor must be non-null for every entry, or the !! throws.
			holder.binding.icon.setColorFilter(item.barColor!!)

			// wider max width if permanent medication
			val itemTextSize: Int = if (item.showPermanentMedication == true) {
				R.dimen.list_side_text_item
			} else {
				R.dimen.list_side_text
			}

			val appContext = holder.binding.root.context.applicationContext
			holder.binding.dateText.maxWidth =
				appContext.resources
					.getDimensionPixelSize(itemTextSize)
			val face = TypefaceCache.getTypeface(com.renletix.obnetec.R.font.rubik_regular, appContext)
			holder.binding.titleText.typeface = face
			holder.binding.dateText.typeface = face
			// Both branches set weight and background because holders are recycled. Read items get
			// normal text on white, and unread items get bold text on grey_background.
			if (item.isRead) {
				holder.binding.titleText.setTypeface(face, Typeface.NORMAL)
				holder.binding.dateText.setTypeface(face, Typeface.NORMAL)
				holder.binding.container.setBackgroundColor(
					ContextCompat.getColor(
						holder.binding.root.context, android.R.color.white
					)
				)
			} else {
				holder.binding.titleText.setTypeface(face, Typeface.BOLD)
				holder.binding.dateText.setTypeface(face, Typeface.BOLD)
				holder.binding.container.setBackgroundColor(
					ContextCompat.getColor(
						holder.binding.root.context, R.color.grey_background
					)
				)
			}

			val resources = holder.binding.statusText.resources
			val isRequestItem = item is TimelineRequestsEntity
			val requestType = item.let {
				if (it is TimelineRequestsEntity) it.typeCode
				else null
			}
			// Uses colorPrimary unless the item is a request with typeCode 5 or a drug entry,
			// which use grey_darkest. For example, a request with typeCode 3 is primary and one
			// with typeCode 5 is grey.
			if ((!isRequestItem || null == requestType || 5 != requestType)
				&& !(item is TimelineDrugEntity2 || item is TimelineDrugFutureEntity)
			) {
				holder.binding.statusText.setTextColor(
					ContextCompat.getColor(
						context, R.color.colorPrimary
					)
				)
			} else {
				holder.binding.statusText.setTextColor(
					ContextCompat.getColor(
						context, R.color.grey_darkest
					)
				)
			}

			// Only a TimelineAppointmentFuture with isBelvoLor set shows the icon; every other
			// item hides it.
			if (item is TimelineAppointmentFuture && item.isBelvoLor) {
				holder.binding.permanentMedicationIcon.visibility = View.VISIBLE
			} else {
				holder.binding.permanentMedicationIcon.visibility = View.GONE
			}

			if (isRequestItem) {
				val footerText = holder.binding.casesText
				// A null totalCasesInRequest hides the case count.
				if (null != item.totalCasesInRequest) {
					footerText.text = item.totalCasesInRequest
					footerText.visibility = View.VISIBLE
				} else {
					footerText.visibility = View.GONE
				}
			}

			// Items with an arrow get a DialogActionListener, and all others have their listener
			// cleared so a recycled holder keeps no earlier click.
			if (item.showArrow) {
				holder.itemView.setOnClickListener(
					DialogActionListener(
						clickListener,
						holder,
						14
					)
				)
			} else {
				holder.itemView.setOnClickListener(null)
			}

			//populate with subsidiary name and separators
			if (item is TimelineAppointmentFuture) {
				val appointmentItem = item
				// The caption is an optional leading " | " when subTitle is present, then the
				// subsidiary name, then a trailing " | " when there are follow-ups. For example,
				// subTitle "X", subsidiary "North" and 2 follow-ups give " | North | ".
				if (!appointmentItem.subsidiaryName.isNullOrEmpty()) {

					val subtitle =
						if (!item.subTitle.isNullOrEmpty()) {
							" | "
						} else {
							""
						}

					val followUpCount = (appointmentItem.followUpAppointmentsCount ?: 0)
					val followUpSeparator =
						if (followUpCount > 0) {
							" | "
						} else {
							""
						}
					holder.binding.captionText.text =
						StringBuilder().append(subtitle).append(appointmentItem.subsidiaryName)
							.append(followUpSeparator)
				} else {
					holder.binding.captionText.text = ""
				}
			} else {
				holder.binding.captionText.text = ""

			}

			// indicate if appointment has followups
			val followUpAppointmentsCount: Int =
				when (item) {
					is TimelineAppointmentFuture -> item.followUpAppointmentsCount ?: 0
					else -> 0
				}

			// The count is passed to the format string as text; zero or a missing count clears the
			// label.
			if (followUpAppointmentsCount > 0) {
				holder.binding.labelText.text =
					holder.binding.root.context
						.getString(
							R.string.appointment_cancellation_labelup_modals,
							followUpAppointmentsCount.toString()
						)
			} else {
				holder.binding.labelText.text = ""
			}
		} else {          // grid layout
			// The grid branch repeats the list logic but writes into different views: dateText
			// gets the width, amountText the status colour, noteText the subsidiary text, and
			// captionText the follow-up label.
			val holder = holder as BindingViewHolder
			val item = items[position] as TimelineEntity
			val clickListener = clickListener
			holder.bindItem(item, clickListener)
			// Like the list branch, this needs a non-null barColor.
			holder.binding.actionIcon.setColorFilter(item.barColor!!)

			val itemTextSize: Int = if (item.showPermanentMedication == true) {
				R.dimen.list_side_text_item
			} else {
				R.dimen.list_side_text
			}

			val appContext = holder.binding.root.context.applicationContext
			holder.binding.dateText.maxWidth =
				appContext.resources
					.getDimensionPixelSize(itemTextSize)
			val face = TypefaceCache.getTypeface(com.renletix.obnetec.R.font.rubik_regular, appContext)
			holder.binding.titleText.typeface = face
			holder.binding.dateText.typeface = face
			if (item.isRead) {
				holder.binding.titleText.setTypeface(face, Typeface.NORMAL)
				// A null typeface keeps the view's current family and only changes the weight,
				// while title and date keep the rubik face.
				holder.binding.subtitleText.setTypeface(null, Typeface.NORMAL)
				holder.binding.dateText.setTypeface(face, Typeface.NORMAL)
				holder.binding.rootLayout.setBackgroundColor(
					ContextCompat.getColor(
						holder.binding.root.context, android.R.color.white
					)
				)
			} else {
				holder.binding.titleText.setTypeface(face, Typeface.BOLD)
				holder.binding.subtitleText.setTypeface(null, Typeface.BOLD)
				holder.binding.dateText.setTypeface(face, Typeface.BOLD)
				holder.binding.rootLayout.setBackgroundColor(
					ContextCompat.getColor(
						holder.binding.root.context, R.color.grey_background
					)
				)
			}

			// the color depends on whether the item is a treatment request
			// or a drug entry
			val resources = holder.binding.amountText.resources
			val isRequestItem = item is TimelineRequestsEntity
			val requestType = item.let { if (it is TimelineRequestsEntity) it.typeCode else null }
			// Applies the same colour rule as the list branch, here to amountText.
			if ((!isRequestItem || null == requestType || 5 != requestType)
				&&
				!(item is TimelineDrugEntity2 || item is TimelineDrugFutureEntity)
			) {
				holder.binding.amountText.setTextColor(
					ContextCompat.getColor(
						context, R.color.colorPrimary
					)
				)
			} else {
				holder.binding.amountText.setTextColor(
					ContextCompat.getColor(
						context, R.color.grey_darkest
					)
				)
			}

			// Subtitle and left icon visibility depend on the kind of item
			val isAppointmentItem =
				item is TimelineAppointmentFuture
						|| item is TimelineAppointmentPreviousEntity
			// Appointments always show the subtitle. Other items show it only when memberName is
			// non-null, and otherwise use INVISIBLE, which keeps its space in the layout.
			if (isAppointmentItem) {
				holder.binding.subtitleText.visibility = View.VISIBLE

				if (item is TimelineAppointmentFuture && item.isBelvoLor) {
					holder.binding.leftIcon.visibility = View.VISIBLE
				} else {
					holder.binding.leftIcon.visibility = View.GONE
				}
			} else {
				holder.binding.subtitleText
					.visibility = if (null != item.memberName) View.VISIBLE else View.INVISIBLE
				holder.binding.leftIcon.visibility = View.GONE
			}

			if (isRequestItem) {
				val footerText = holder.binding.footerText
				if (null != item.totalCasesInRequest) {
					footerText.text = item.totalCasesInRequest
					footerText.visibility = View.VISIBLE
				} else {
					footerText.visibility = View.GONE
				}
			}

			// The default layout uses DialogClickListener with 13, where the compact layout uses
			// DialogActionListener with 14.
			if (item.showArrow) {
				holder.itemView.setOnClickListener(
					DialogClickListener(
						clickListener,
						holder,
						13
					)
				)
			} else {
				holder.itemView.setOnClickListener(null)
			}

			//populate with subsidiary name and separators
			if (item is TimelineAppointmentFuture) {
				val appointmentItem = item
				if (!appointmentItem.subsidiaryName.isNullOrEmpty()) {

					val subtitle =
						if (!item.subTitle.isNullOrEmpty()) {
							" | "
						} else {
							""
						}

					val followUpCount = (appointmentItem.followUpAppointmentsCount ?: 0)
					val followUpSeparator =
						if (followUpCount > 0) {
							" | "
						} else {
							""
						}
					// Builds the same text as the compact caption, but here it goes into noteText.
					holder.binding.noteText.text =
						StringBuilder().append(subtitle).append(appointmentItem.subsidiaryName)
							.append(followUpSeparator)
				} else {
					holder.binding.noteText.text = ""
				}
			} else {
				holder.binding.noteText.text = ""
			}

			// indicate if appointment has followups
			val followUpAppointmentsCount: Int =
				when (item) {
					is TimelineAppointmentFuture -> item.followUpAppointmentsCount ?: 0
					else -> 0
				}

			if (followUpAppointmentsCount > 0) {
				holder.binding.captionText.text = holder.binding.root.context
					.getString(
						R.string.appointment_cancellation_labelup_modals,
						followUpAppointmentsCount.toString()
					)
			} else {
				holder.binding.captionText.text = ""
			}
		}
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemViewType(position: Int): Int {
		// Because the view type is the enum ordinal, reordering FilterBase constants changes which
		// items get the label holder.
		return items[position].filterId.ordinal
	}

	override fun isStickyHeader(position: Int): Boolean {
		// Only items whose filterId is timelineHeader are reported as sticky headers.
		return items[position].filterId == FilterBase.timelineHeader
	}
}
