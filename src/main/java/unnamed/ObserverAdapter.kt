package unnamed

import androidx.lifecycle.Observer

/** An Observer that hands each value to a function (the observers of the LiveData screens; kind tags the caller). */
class ObserverAdapter(@JvmField val function: Function1<Any?, Any?>, @JvmField val kind: Byte) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
