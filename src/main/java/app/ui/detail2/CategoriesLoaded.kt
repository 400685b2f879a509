/*
 * Success case of CategoriesState, holding the loaded list of categories.
 */
package app.ui.detail2

import com.melrelin.app.core.data.Category

data class CategoriesLoaded(val categories: List<Category>) : CategoriesState
