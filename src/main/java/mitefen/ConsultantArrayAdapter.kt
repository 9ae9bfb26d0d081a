/*
 * Shows consultants in a list and narrows them by practitioner name as the user types. getView,
 * getCount and getItem all read `results`, while the filter always searches the full dataSet and
 * publishResults swaps in a new `results` list. Name matching wraps words in underscores so query
 * parts can be checked as whole words or word prefixes. Row clicks report an index into `results`
 * to the ItemClickListener.
 */
package mitefen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.eligibility2.MiteFenConsultant
import com.renletix.obnetec.R

class ConsultantArrayAdapter(context: Context,
                             private val resource: Int,
                             private val dataSet: ArrayList<MiteFenConsultant>
                             ,private val listener: ItemClickListener) :
    ArrayAdapter<MiteFenConsultant>(context, resource, dataSet) {

    /**
     * Applied to both the query and the names so they compare alike, e.g. "O'Neil-Smith" becomes
     * "ONeil Smith".
     */
    fun normalizeSearchText(text: String): String {
        return text.replace("\"", "").replace("'", "").replace("-", " ")
    }

    /**
     * getView's parameter of the same name shadows this field, so a row click sends its own index
     * and not this value.
     */
    var position = 0

    /** Hands the stored position to the listener (run shortly after a row is highlighted). */
    fun notifySelection() {
        listener.onItemClick(position)
    }
    /**
     * At first this is the same list object as dataSet; after the first publishResults it is a
     * separate copy.
     */
    private var results = dataSet

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when given. The cast requires the layout's root to be a
        // ConstraintLayout.
        val view = convertView as ConstraintLayout?
            ?: LayoutInflater.from(context)
                .inflate(resource, parent, false) as ConstraintLayout

        view.findViewById<TextView>(R.id.tvSupplierName).text = results[position].practitionerName
        (view.findViewById(R.id.tvDescription) as TextView).text = results[position].cptDescription
        (view.findViewById(R.id.tvDescription) as TextView).run {
            // An empty description hides the view, so the row shows only the name.
            visibility = if (text.isNullOrEmpty()) {
                View.GONE
            }
            else{
                View.VISIBLE
            }
        }

        view.setOnClickListener {
            // This is the index in the filtered `results`, not in dataSet.
            listener.onItemClick(position)
        }

        return view
    }

    companion object {
        const val NONE = 0
    }

    override fun getCount(): Int {
        return results.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val constraintString: String? = constraint?.toString()

                // Queries shorter than two characters show the whole list, e.g. "a" matches every
                // consultant.
                if (constraintString.isNullOrEmpty() || constraintString.length < 2)
                    filterResults.values = dataSet
                else {
                    // Example: "Jon Sm" splits to ["Jon", "Sm"] and becomes ["_Jon_", "_Sm"].
                    val constraintArr: List<String> =
                        normalizeSearchText(constraintString).split(" ")
                    // every part except the last one must match a whole word, the last one only a word start
                    val actualConstraint = constraintArr.map { s ->
                        if (constraintArr.indexOf(s) != constraintArr.size - 1)
                            s.replace(s, "_${s}_")
                        else
                            s.replace(s, "_${s}")
                    }
                    val convertedDataSet =
                        ArrayList<MiteFenConsultant>()
                    for (data in dataSet) {
                        val name =
                            data.practitionerName.run {
                                normalizeSearchText(this)
                            }
                        // "Jon Smith" becomes "_Jon_Smith_". "_Jon_" is found, and the name
                        // reduces to "_Smith_", which contains "_Sm", so it matches. contains is
                        // case-sensitive, so "jon" would not match.
                        val searchName = ("_${name.replace(" ", "_")}_")
                        var remainingName = searchName
                        var matches = false
                        for (part in actualConstraint) {
                            if (!remainingName.contains(part)) {
                                matches = false
                                break
                            }
                            // Each matched part is replaced by one "_", so a word can satisfy only
                            // one query part while the word boundary stays in place.
                            remainingName = remainingName.replaceFirst(part, "_")
                            matches = true
                        }
                        if (matches)
                            convertedDataSet.add(data)
                    }
                    filterResults.values = convertedDataSet
                }

                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?, filterResults: FilterResults?
            ) {
                results =
                    if (filterResults != null)
                        // Copying keeps the placeholder added below out of dataSet, which is
                        // passed here as-is for short queries.
                        ArrayList(filterResults.values as ArrayList<MiteFenConsultant>)
                    else
                        ArrayList()
                // When nothing matches, one placeholder entry is shown, built from the query text.
                // It sits at position 0, so tapping it reports index 0.
                if (results.size == NONE) {
                    results.add(
                        MiteFenConsultant(
                            null,
                            charSequence.toString(),
                            "88888",
                            "88",
                            "88",
                            null,
                            "88",
                            "888888888"
                        )
                    )
                }
                notifyDataSetChanged()
            }

        }
    }

    override fun getItem(position: Int): MiteFenConsultant {
        return results[position]
    }

    interface ItemClickListener {

        fun onItemClick(position: Int)
    }
}
