package links

/** The link the server answers a digital card request with; UriMapper parses it into a Uri. */
data class LinkData(@JvmField val link: String)
