package app.function

/** Takes one value. */
interface ValueConsumer<T> {
    fun accept(value: T)
}
