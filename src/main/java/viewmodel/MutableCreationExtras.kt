package viewmodel

/**
 * A [CreationExtras] that starts with a copy of the given extras.
 *
 * @constructor Creates a MutableCreationExtras holding the entries of [initialExtras].
 * @param initialExtras Initial extras.
 */
public class MutableCreationExtras public constructor(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        // The entries are copied once here, so later changes to initialExtras do not show up in
        // this instance.
        this.map.putAll(initialExtras.map)
    }
}
