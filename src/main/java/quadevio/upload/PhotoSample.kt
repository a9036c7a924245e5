package quadevio.upload

/** A sample photo on the upload screen: the id of its drawable. */
typealias PhotoSample = Int
