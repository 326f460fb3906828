package com.obtarel.mj.data.repository.models

/**
 * The repositories' author is the legacy model's author (id, name, role), so that a manga built
 * from either carries the same objects.
 */
typealias Author = com.obtarel.mj.model.Author
