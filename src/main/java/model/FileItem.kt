package model

/**
 * One row of the file vault list: the stored file's name part and its date as the server sent it
 * (the file is stored as "name:code:date").
 */
data class FileItem(val name: String, val date: String)
