/*
 * A Gson target type for a top-level JSON array, with each element parsed into a TutorialsItem.
 */
package com.renletix.obnetec.api.mydocuments.model

/**
 * Every override only calls the ArrayList version, so contains, indexOf and remove match items by
 * data-class equality across all fields, including the visits lists.
 */
class TutorialsRaw : ArrayList<TutorialsItem>(){
    override fun contains(element: TutorialsItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TutorialsItem): Int {
        return super.indexOf(element)
    }

    override val size: Int
        get() = super.size

    override fun lastIndexOf(element: TutorialsItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TutorialsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): TutorialsItem {
        return super.removeAt(index)
    }


}
