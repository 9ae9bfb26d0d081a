/*
 * Binds a fixed list of VaccinationModel to item_vaccination views. The list is taken once in the
 * constructor. Each bind fills the holder's five text views, formatting date and age and hiding an
 * absent remark.
 */
package vaccinations.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common2.FormatUtils
import com.renletix.obnetec.R
import vaccination.model.VaccinationModel

/**
 * One row per vaccination of the group: its name, date, place, the member's age then and its
 * remark when it has one.
 */
class VaccinationsAdapter(private val vaccinations: List<VaccinationModel>) :
    RecyclerView.Adapter<VaccinationsAdapter.VaccinationHolder>() {

    /**
     * Looks up the five views once per holder, so binding never searches the layout again.
     */
    class VaccinationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvVaccinationName)
        val date: TextView = view.findViewById(R.id.tvVaccinationDate)
        val place: TextView = view.findViewById(R.id.tvVaccinationPlace)
        val age: TextView = view.findViewById(R.id.tvVaccinationAge)
        val remark: TextView = view.findViewById(R.id.tvVaccinationRemark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccinationHolder =
        VaccinationHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vaccination, parent, false))

    override fun onBindViewHolder(holder: VaccinationHolder, position: Int) {
        val vaccination = vaccinations[position]
        holder.name.text = vaccination.name
        // A null date shows as empty text, which also clears the date left by the holder's
        // previous row.
        holder.date.text = vaccination.date?.let { FormatUtils.formatDate(it, "dd/MM/yyyy") } ?: ""
        holder.place.text = vaccination.place
        // One decimal, rounded half up, e.g. 0.75f gives "0.8"; the default locale is used, so the
        // separator may be a comma.
        holder.age.text = String.format("%.1f", vaccination.ageOnVaccination)
        holder.remark.text = vaccination.remark
        // Holders are recycled between rows with and without remarks, so visibility is set both
        // ways on every bind.
        holder.remark.visibility = if (vaccination.remark == null) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = vaccinations.size
}
