package unnamed

/**
 * The signed-in user, kept in the key-value store: id, nickname and avatar; empty when no one is
 * signed in. The values are read into memory on first use and again by [refresh].
 */
object UserSession {

    private const val KEY_ID = "user_id"
    private const val KEY_NICKNAME = "user_nickname"
    private const val KEY_AVATAR = "user_avatar"

    private var userId = ""
    private var nickname = ""
    private var avatarUrl = ""
    private var loaded = false

    /** Reads the stored user again. */
    fun refresh() {
        userId = KeyValueStore.get(KEY_ID, "") as String
        nickname = KeyValueStore.get(KEY_NICKNAME, "") as String
        avatarUrl = KeyValueStore.get(KEY_AVATAR, "") as String
        loaded = true
    }

    /** Signs a user in: stores the user the login call returned. */
    fun save(id: String, nickname: String, avatar: String) {
        KeyValueStore.put(KEY_ID, id)
        KeyValueStore.put(KEY_NICKNAME, nickname)
        KeyValueStore.put(KEY_AVATAR, avatar)
        refresh()
    }

    /** Signs the user out: forgets the stored user. */
    fun clear() {
        KeyValueStore.remove(KEY_ID)
        KeyValueStore.remove(KEY_NICKNAME)
        KeyValueStore.remove(KEY_AVATAR)
        refresh()
    }

    fun getUserId(): String = load().userId

    fun nickname(): String = load().nickname

    fun avatarUrl(): String = load().avatarUrl

    private fun load(): UserSession {
        if (!loaded) refresh()
        return this
    }
}
