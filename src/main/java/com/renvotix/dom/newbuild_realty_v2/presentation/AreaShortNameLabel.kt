/*
 * Maps an area to its short name, which is used as the label text for that area.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.dom.newbuild_realty_v2.model.AreaByCityOfUkraineNewbuild

object AreaShortNameLabel : Function1<AreaByCityOfUkraineNewbuild, CharSequence> {
    override fun invoke(area: AreaByCityOfUkraineNewbuild): CharSequence {
        return area.shortName
    }
}
