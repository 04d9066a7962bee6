package listener

/** The picker screen's side of the grid: the grid's "allow access" asks it for the permission. */
interface PickImageListener : SelectionListener {
    fun onRequestPermission()

    override fun onDone() = onRequestPermission()
}
