/*
 * Holds fixed map data for metro lines in Kyiv, Dnipro and Kharkiv, as two kinds of list per line.
 * One kind is a list of MapMetroStation entries, each with a line id, two spellings of the station
 * name, and a longitude and latitude. The other kind is a list of Mapbox GeoJSON Points that
 * traces the line's route. The two kinds are linked only by shared coordinates: each station's
 * longitude and latitude reappear, in the same order, as a vertex of the matching route list, so a
 * station marker sits exactly on the drawn line. All fourteen lists are vals built at
 * construction, with no methods and no required call order.
 */
package com.renvotix.common.constants

import com.mapbox.geojson.Point
import com.renvotix.common.dto.MapMetroStation

/**
 * Has no constructor parameters and no mutable state. Every list comes from listOf, so it is
 * exposed as a read-only List. The data lives in instance properties, so each new instance
 * allocates all of its MapMetroStation and Point objects again, which comes to several hundred
 * objects per construction.
 */
class MetroLinesAndStationSource {

  /**
   * Holds the 18 stations of the line with id "redKyiv", ordered west to east. Each entry takes
   * the line id, the Ukrainian name, the Russian name, then longitude before latitude, the same
   * order as Point.fromLngLat. For example, 30.3549784 is the longitude and 50.4646956 the
   * latitude. Swapping them would put the marker near 50°E, 30°N, far from the route. The line
   * runs from Академмістечко at 30.3549784 to Лісова at 30.6459852. That is 0.291 degrees of
   * longitude, roughly 20.6 km at this latitude, where one degree of longitude spans about 71 km.
   */
  val redLineKyivPoints = listOf(
    MapMetroStation("redKyiv", "Академмістечко","Академгородок", 30.3549784, 50.4646956),
    MapMetroStation("redKyiv", "Житомирська","Житомирская", 30.3658829, 50.45611520),
    MapMetroStation("redKyiv", "Святошин","Святошино", 30.39099950, 50.45781590),
    MapMetroStation("redKyiv", "Нивки","Нивки", 30.40420630, 50.45855350),
    MapMetroStation("redKyiv", "Берестейська","Берестейская", 30.41895900, 50.45913730),
    MapMetroStation("redKyiv", "Шулявська","Шулявская", 30.44832757202107, 50.45466879286397),
    MapMetroStation("redKyiv", "Політехнічний інститут","Политехнический институт", 30.46471740, 50.45091600),
    MapMetroStation("redKyiv", "Вокзальна","Вокзальная", 30.48959240, 50.44115800),
    MapMetroStation("redKyiv", "Університет","Университет", 30.50393120, 50.44279080),
    MapMetroStation("redKyiv", "Театральна","Театральная", 30.51592760, 50.44463210),
    MapMetroStation("redKyiv", "Хрещатик","Крещатик", 30.52506640, 50.44717600),
    MapMetroStation("redKyiv", "Арсенальна","Арсенальная", 30.546228393646146, 50.4435207394599),
    MapMetroStation("redKyiv", "Дніпро","Днепр", 30.55953770, 50.44129400),
    MapMetroStation("redKyiv", "Гідропарк","Гидропарк", 30.57707220, 50.44594720),
    MapMetroStation("redKyiv", "Лівобережна","Левобережная", 30.59820820, 50.45180780),
    MapMetroStation("redKyiv", "Дарниця","Дарница", 30.61287540, 50.45587660),
    MapMetroStation("redKyiv", "Чернігівська","Черниговская", 30.63033570, 50.45984590),
    MapMetroStation("redKyiv", "Лісова","Лесная", 30.64598520, 50.46470860),
  )

  /**
   * Holds the 16 stations of the line with id "greenKyiv", ordered from Сирець in the northwest to
   * Червоний хутір in the southeast. Coordinates mix 8-decimal and 15-decimal literals; both are
   * parsed as Double, so trailing zeros change nothing. For example, Позняки is written
   * 30.63487800 here and 30.634878 in greenLineKyiv, and both give the same value. A comparison by
   * value therefore still matches the route vertex. At this latitude, 0.0000001 degree is about 1
   * cm, so both precisions are far finer than a map marker.
   */
  val greenLineKyivPoints = listOf(
    MapMetroStation("greenKyiv", "Сирець","Сырец", 30.431085480919506, 50.47635585153921),
    MapMetroStation("greenKyiv", "Дорогожичі","Дорогожичи", 30.45261110, 50.47283190),
    MapMetroStation("greenKyiv", "Лук'янівська","Лукьяновская", 30.48395290, 50.46105150),
    MapMetroStation("greenKyiv", "Золоті ворота","Золотые ворота", 30.51499270, 50.44583670),
    MapMetroStation("greenKyiv", "Палац спорту","Дворец спорта", 30.51971540, 50.43962650),
    MapMetroStation("greenKyiv", "Кловська","Кловская", 30.53386460, 50.43595060),
    MapMetroStation("greenKyiv", "Печерська","Печерская", 30.54113100, 50.42577700),
    MapMetroStation("greenKyiv", "Дружби народів","Дружбы народов", 30.54729620, 50.41671680),
    MapMetroStation("greenKyiv", "Видубичі","Выдубичи", 30.56039090, 50.40191780),
    MapMetroStation("greenKyiv", "Славутич","Славутич", 30.60515990, 50.39415240),
    MapMetroStation("greenKyiv", "Осокорки","Осокорки", 30.61625790, 50.39514600),
    MapMetroStation("greenKyiv", "Позняки","Позняки", 30.63487800, 50.39783450),
    MapMetroStation("greenKyiv", "Харківська","Харьковская", 30.65228820, 50.40061810),
    MapMetroStation("greenKyiv", "Вирлиця","Вырлица", 30.66782630, 50.40302560),
    MapMetroStation("greenKyiv", "Бориспільська","Бориспольская", 30.68470170, 50.40338100),
    MapMetroStation("greenKyiv", "Червоний хутір","Красный хутор", 30.69604580, 50.40939840),
    )

    /**
     * Holds the 18 stations of the line with id "blueKyiv", ordered north to south. The line runs
     * from Героїв Дніпра at latitude 50.5230 to Теремки at 50.3664. That is 0.157 degrees, about
     * 17.4 km at roughly 111 km per degree of latitude. The \" escapes put literal quote
     * characters into the Палац "Україна" names. Почайна(Петрівка) keeps both names in one string
     * with no space before the parenthesis. Any lookup by name must use these exact strings.
     */
    val blueLineKyivPoints = listOf(
      MapMetroStation("blueKyiv", "Героїв Дніпра","Героев Днепра", 30.498904880377466, 50.52300834810484),
      MapMetroStation("blueKyiv", "Мінська","Минская", 30.498535900374634, 50.512442428937504),
      MapMetroStation("blueKyiv", "Оболонь","Оболонь", 30.498270987546675, 50.50149105556426),
      MapMetroStation("blueKyiv", "Почайна(Петрівка)","Почайная(Петровка)", 30.49779315861349, 50.487041610787884),
      MapMetroStation("blueKyiv", "Тараса Шевченка","Тараса Шевченко", 30.503658934318167, 50.47408716241003),
      MapMetroStation("blueKyiv", "Контрактова площа","Контрактовая площадь", 30.517303046207047, 50.464452567285065),
      MapMetroStation("blueKyiv", "Поштова площа","Поштовая площа", 30.524358508392993, 50.45937668205241),
      MapMetroStation("blueKyiv", "Майдан Незалежності","Майдан Независимости", 30.524574824682077, 50.44847400071285),
      MapMetroStation("blueKyiv", "Площа Льва Толстого","Площадь Льва Толстого", 30.518431065903172, 50.44077034863909),
      MapMetroStation("blueKyiv", "Олімпійська","Олимпийская", 30.51694572221578, 50.4306133512348),
      MapMetroStation("blueKyiv", "Палац \"Україна\"","Дворец \"Украина\"", 30.521305082569967, 50.42062366941599),
      MapMetroStation("blueKyiv", "Либідська","Лыбидская", 30.52488007262278, 50.414321228969385),
      MapMetroStation("blueKyiv", "Деміївська","Демеевская", 30.51679125075708, 50.40483788293349),
      MapMetroStation("blueKyiv", "Голосіївська","Голосеевская", 30.508047075428948, 50.39734697741463),
      MapMetroStation("blueKyiv", "Васильківська","Васильковская", 30.48497610237459, 50.39264700376913),
      MapMetroStation("blueKyiv", "Виставковий центр","Выставочный центр", 30.476324928091913, 50.380844798208585),
      MapMetroStation("blueKyiv", "Іподром","Ипподром", 30.467902697273246, 50.37586142560755),
      MapMetroStation("blueKyiv", "Теремки","Теремки", 30.452940347764354, 50.366370566587506),
      )

    /**
     * Holds the 6 stations of the line with id "blueDnipro", ordered west to east. Names repeat
     * across cities: Вокзальна also appears under "redKyiv", and Метробудівників also appears
     * under "greenKharkiv". So a name alone does not identify one entry; the line id must be
     * paired with it. The line spans 34.9266 to 35.0160 in longitude, which is 0.0894 degrees. At
     * latitude 48.48 a degree of longitude is about 73.8 km, so that is about 6.6 km east to west.
     */
    val blueLineDniproPoints = listOf(
        MapMetroStation("blueDnipro", "Покровська","Покровская", 34.926648540605015,48.47932585190685),
        MapMetroStation("blueDnipro", "Проспект Свободи","Проспект Свободы", 34.94294936434699,48.48033400372887),
        MapMetroStation("blueDnipro", "Заводська","Заводская", 34.95970332851300,48.47560393031594),
        MapMetroStation("blueDnipro", "Металургів","Металлургов", 34.97991904384571,48.477023151030295),
        MapMetroStation("blueDnipro", "Метробудівників","Метростроителей", 34.99545419861073,48.475379865992835),
        MapMetroStation("blueDnipro", "Вокзальна","Вокзальная", 35.01601474091299,48.47537089315054),
        )

    /**
     * Holds the 9 stations of the line with id "greenKharkiv", ordered north to south, from
     * Перемога at latitude 50.0601 to Метробудівників at 49.9782. The name 23 Серпня begins with
     * ASCII digits. Those code points come before Cyrillic letters, so a plain string sort puts it
     * ahead of every other name here. The blank line and trailing comma before the closing
     * parenthesis are allowed in a Kotlin argument list and add no element.
     */
    val greenLineKharkivPoints = listOf(
MapMetroStation("greenKharkiv", "Перемога","Победа", 36.200985943779216, 50.0601058880095),
MapMetroStation("greenKharkiv", "Олексіївська","Алексеевская", 36.206508104630984, 50.050340869179564),
MapMetroStation("greenKharkiv", "23 Серпня","23 Августа", 36.21998006485052, 50.03572085560006),
MapMetroStation("greenKharkiv", "Ботанічний сад","Ботанический сад", 36.2228024844658, 50.02701182872747),
MapMetroStation("greenKharkiv", "Наукова","Научная", 36.2268831848871, 50.013361376925246),
MapMetroStation("greenKharkiv", "Держпром","Держпром", 36.231346499949325, 50.00542645591881),
MapMetroStation("greenKharkiv", "Архітектора Бекетова","Архитектора Бекетова", 36.24016358916333, 49.999774607968845),
MapMetroStation("greenKharkiv", "Захисників України","Защитников Украины", 36.26487423443436, 49.98882050608546),
MapMetroStation("greenKharkiv", "Метробудівників","Метростроителей", 36.262426406190826, 49.978155887326835),

    )

    /**
     * Holds the 13 stations of the line with id "redKharkiv", ordered west to east. The line runs
     * from Холодна гора at longitude 36.1810 to Індустріальна at 36.3980. That is 0.217 degrees,
     * about 15.5 km at latitude 49.97, where a degree of longitude is about 71.6 km. Палац Спорту
     * here has a capital С, while the Kyiv entry is Палац спорту. A case-sensitive comparison
     * treats these as different strings.
     */
    val redLineKharkivPoints = listOf(
MapMetroStation("redKharkiv", "Холодна гора","Холодная гора", 36.18104284552038,49.98229181209024),
MapMetroStation("redKharkiv", "Південний вокзал","Южный вокзал", 36.20617030541447,49.98977675136078),
MapMetroStation("redKharkiv", "Центральний ринок","Центральный рынок", 36.21958087973303,49.99276782571596),
MapMetroStation("redKharkiv", "Майдан Конституції","Площадь Конституции", 36.23180235245542,49.99190079676896),
MapMetroStation("redKharkiv", "Проспект Гагаріна","Проспект Гагарина", 36.24311036738439,49.980915515646814),
MapMetroStation("redKharkiv", "Спортивна","Спортивная", 36.261286895158776,49.97926538695833),
MapMetroStation("redKharkiv", "Завод імені Малишева","Завод имени Малышева", 36.281369302319746,49.97592511286021),
MapMetroStation("redKharkiv", "Турбоатом","Турбоатом", 36.30449126829504,49.97140234794398),
MapMetroStation("redKharkiv", "Палац Спорту","Дворец Спорта", 36.321084790329934,49.96628797616074),
MapMetroStation("redKharkiv", "Армійська","Армейская", 36.34302283013122,49.96184585588196),
MapMetroStation("redKharkiv", "Імені О.С.Масельського","Имени А.С.Масельского", 36.36059395553707,49.95841896530098),
MapMetroStation("redKharkiv", "Тракторний завод","Тракторный завод", 36.3779127054932,49.95309823374103),
MapMetroStation("redKharkiv", "Індустріальна","Индустриальная", 36.39801099167258,49.946591452991754),
    )

    /**
     * Holds the 8 stations of the line with id "blueKharkiv", ordered from Героїв праці in the
     * northeast to Історичний музей. Some entries lie very close to stations of other Kharkiv
     * lines. Університет is about 260 m from Держпром in greenLineKharkivPoints: 0.0033 degrees of
     * longitude is about 236 m, and 0.0010 degrees of latitude is about 111 m. Історичний музей is
     * under 100 m from Майдан Конституції in redLineKharkivPoints. Matching a position to a
     * station by coordinates alone can therefore land on either line.
     */
    val blueLineKharkivPoints = listOf(
MapMetroStation("blueKharkiv", "Героїв праці","Героев труда", 36.33587508122912,50.0249278154098),
MapMetroStation("blueKharkiv", "Студентська","Студенческая", 36.32935830523047,50.01727705135414),
MapMetroStation("blueKharkiv", "Академіка Павлова","Академика Павлова", 36.31864883576023,50.00952086753307),
MapMetroStation("blueKharkiv", "Академіка Барабашова","Академика Барабашова", 36.30274669166508,50.002475502676475),
MapMetroStation("blueKharkiv", "Київська","Киевская", 36.2700413983726,50.001404875210795),
MapMetroStation("blueKharkiv", "Пушкінська","Пушкинская", 36.24800718228707,50.00392737960328),
MapMetroStation("blueKharkiv", "Університет","Университет", 36.23464084478209,50.004435548809255),
MapMetroStation("blueKharkiv", "Історичний музей","Исторический музей", 36.23283956371142,49.99138691203868),

    )

  // Polyline points of each line, in track order
  val blueLineKyiv = listOf(
    Point.fromLngLat(30.498904880377466, 50.52300834810484),
    Point.fromLngLat(30.498535900374634, 50.512442428937504),
    Point.fromLngLat(30.498270987546675, 50.50149105556426),
    Point.fromLngLat(30.49779315861349, 50.487041610787884),
    Point.fromLngLat(30.497818273536325, 50.48541315977448),
    Point.fromLngLat(30.49978364664858, 50.477197448978416),
    Point.fromLngLat(30.500072578190668, 50.476683881903654),
    Point.fromLngLat(30.503658934318167, 50.47408716241003),
    Point.fromLngLat(30.508075138550538, 50.47062061486204),
    Point.fromLngLat(30.517303046207047, 50.464452567285065),
    Point.fromLngLat(30.51913386468391, 50.462797370466006),
    Point.fromLngLat(30.524358508392993, 50.45937668205241),
    Point.fromLngLat(30.526540555962043, 50.45786702381105),
    Point.fromLngLat(30.52688434756675, 50.45754660939707),
    Point.fromLngLat(30.527151757107788, 50.457179172981796),
    Point.fromLngLat(30.52747705008221, 50.45629321511828),
    Point.fromLngLat(30.52692810170214, 50.454243631077475),
    Point.fromLngLat(30.526226315060143, 50.45253841196714),
    Point.fromLngLat(30.524803860584342, 50.4513043977538),
    Point.fromLngLat(30.52434173981311, 50.450790942417655),
    Point.fromLngLat(30.524211397940206, 50.45028665769965),
    Point.fromLngLat(30.52418984459095, 50.449824389070585),
    Point.fromLngLat(30.524288209741513, 50.44942733093052),
    Point.fromLngLat(30.524574824682077, 50.44847400071285),
    Point.fromLngLat(30.52495323829271, 50.44648484626251),
    Point.fromLngLat(30.52483411128526, 50.4457817491535),
    Point.fromLngLat(30.524597207872716, 50.44517273140198),
    Point.fromLngLat(30.524182842451495, 50.444531484233124),
    Point.fromLngLat(30.523495603584138, 50.44384233134937),
    Point.fromLngLat(30.522510237461347, 50.4431971631717),
    Point.fromLngLat(30.521244192894017, 50.44262534462294),
    Point.fromLngLat(30.520527435169555, 50.44232279167588),
    Point.fromLngLat(30.519890324791703, 50.44197133574005),
    Point.fromLngLat(30.5195231978889, 50.44169591327821),
    Point.fromLngLat(30.51889944056336, 50.441229416773496),
    Point.fromLngLat(30.518431065903172, 50.44077034863909),
    Point.fromLngLat(30.51767701795282, 50.439891060493295),
    Point.fromLngLat(30.517334319838653, 50.43937699267204),
    Point.fromLngLat(30.51707272503944, 50.43875547699378),
    Point.fromLngLat(30.516892342425677, 50.43802099830745),
    Point.fromLngLat(30.516987274011314, 50.437265732218634),
    Point.fromLngLat(30.517128241056298, 50.43672831224538),
    Point.fromLngLat(30.51724144219736, 50.43600158235199),
    Point.fromLngLat(30.517155929421392, 50.43395559404172),
    Point.fromLngLat(30.516910051894, 50.432349532498705),
    Point.fromLngLat(30.51694572221578, 50.4306133512348),
    Point.fromLngLat(30.51701848500724, 50.42741582819477),
    Point.fromLngLat(30.51706688588152, 50.42715333174755),
    Point.fromLngLat(30.521305082569967, 50.42062366941599),
    Point.fromLngLat(30.52488007262278, 50.414321228969385),
    Point.fromLngLat(30.52478880064777, 50.41253238970211),
    Point.fromLngLat(30.524036173813926, 50.41127860971616),
    Point.fromLngLat(30.522483988969924, 50.40947156491046),
    Point.fromLngLat(30.521880285371395, 50.40894462257015),
    Point.fromLngLat(30.517996801379724, 50.40669647979328),
    Point.fromLngLat(30.51753860036527, 50.406208698841965),
    Point.fromLngLat(30.51679125075708, 50.40483788293349),
    Point.fromLngLat(30.515482613958028, 50.402354276133224),
    Point.fromLngLat(30.515077356318415, 50.40183577446345),
    Point.fromLngLat(30.511120726021716, 50.39843163707397),
    Point.fromLngLat(30.510179678265416, 50.39798181767037),
    Point.fromLngLat(30.509433208288755, 50.397725169192455),
    Point.fromLngLat(30.508047075428948, 50.39734697741463),
    Point.fromLngLat(30.502244338343303, 50.395838888479545),
    Point.fromLngLat(30.486700088286995, 50.39310021976357),
    Point.fromLngLat(30.48590533776664, 50.392960964473446),
    Point.fromLngLat(30.48497610237459, 50.39264700376913),
    Point.fromLngLat(30.484474810226402, 50.39235334029257),
    Point.fromLngLat(30.484030605617903, 50.392055375339396),
    Point.fromLngLat(30.483654047550573, 50.39160080660551),
    Point.fromLngLat(30.476324928091913, 50.380844798208585),
    Point.fromLngLat(30.47582902626317, 50.38041035788143),
    Point.fromLngLat(30.475317766828766, 50.38009040509553),
    Point.fromLngLat(30.472193906566645, 50.37854070162618),
    Point.fromLngLat(30.467902697273246, 50.37586142560755),
    Point.fromLngLat(30.46003875074723, 50.37082741683639),
    Point.fromLngLat(30.459163064814447, 50.37013217987703),
    Point.fromLngLat(30.458516761273188, 50.36971855196367),
    Point.fromLngLat(30.457253917035843, 50.36906215602622),
    Point.fromLngLat(30.455802109129962, 50.36821949008734),
    Point.fromLngLat(30.452940347764354, 50.366370566587506),
  )

  /**
   * Traces the "greenKyiv" route. Every station coordinate from greenLineKyivPoints appears here
   * by value, in the same order. The first vertex, at 30.43071858, is not a station; Сирець is the
   * second vertex. So the drawn line begins about 26 m west of the first marker (0.000367 degrees
   * of longitude at about 71 km per degree). From Осокорки through Позняки and Харківська to
   * Вирлиця, consecutive vertices are stations only, so the line draws straight station-to-station
   * segments there.
   */
  val greenLineKyiv = listOf(
    Point.fromLngLat(30.43071858105108, 50.476318879768456),
    Point.fromLngLat(30.431085480919506, 50.47635585153921),
    Point.fromLngLat(30.432055637060756, 50.47649167297209),
    Point.fromLngLat(30.43331670, 50.47674540),
    Point.fromLngLat(30.436585836104967, 50.4775506767092),
    Point.fromLngLat(30.438252334889455, 50.47770217106529),
    Point.fromLngLat(30.439303921166044, 50.47757586963078),
    Point.fromLngLat(30.440637308682938, 50.47732494418872),
    Point.fromLngLat(30.44189524587037, 50.476756162100685),
    Point.fromLngLat(30.442966195399833, 50.47586484035958),
    Point.fromLngLat(30.444616687023938, 50.47461388073958),
    Point.fromLngLat(30.447011178990635, 50.47382398349609),
    Point.fromLngLat(30.45261110, 50.47283190),
    Point.fromLngLat(30.462225537963036, 50.47135352483269),
    Point.fromLngLat(30.47201842575504, 50.46866695574445),
    Point.fromLngLat(30.473335005650284, 50.46804067349473),
    Point.fromLngLat(30.476236595665796, 50.4656707326009),
    Point.fromLngLat(30.482689889964774, 50.46185771372075),
    Point.fromLngLat(30.48395290, 50.46105150),
    Point.fromLngLat(30.487597630876564, 50.459027471661756),
    Point.fromLngLat(30.492195594970326, 50.45463124994441),
    Point.fromLngLat(30.49314853212917, 50.454262630882795),
    Point.fromLngLat(30.49365561896721, 50.45422609320559),
    Point.fromLngLat(30.499558447479473, 50.45421677288448),
    Point.fromLngLat(30.505687420155255, 50.454359015139914),
    Point.fromLngLat(30.50874097684826, 50.453945264564396),
    Point.fromLngLat(30.511149600568984, 50.452750073673656),
    Point.fromLngLat(30.51290886056222, 50.45120872590496),
    Point.fromLngLat(30.513775345333073, 50.44991119923668),
    Point.fromLngLat(30.51499270, 50.44583670),
    Point.fromLngLat(30.515890464595117, 50.44376994928783),
    Point.fromLngLat(30.51695574828574, 50.44237232822232),
    Point.fromLngLat(30.51971540, 50.43962650),
    Point.fromLngLat(30.521188823201214, 50.43840217610392),
    Point.fromLngLat(30.52275547071966, 50.43766308981975),
    Point.fromLngLat(30.524303778712436, 50.43727661484283),
    Point.fromLngLat(30.52497834924398, 50.43713564395176),
    Point.fromLngLat(30.525857615173607, 50.43706559042346),
    Point.fromLngLat(30.529788298770626, 50.437051614045316),
    Point.fromLngLat(30.5320322370018, 50.43662821021712),
    Point.fromLngLat(30.53386460, 50.43595060),
    Point.fromLngLat(30.535250173338795, 50.43547394095515),
    Point.fromLngLat(30.535823522076214, 50.43519541613338),
    Point.fromLngLat(30.536177883811888, 50.43474491704211),
    Point.fromLngLat(30.539834629695264, 50.42708307511245),
    Point.fromLngLat(30.54113100, 50.42577700),
    Point.fromLngLat(30.541722071859652, 50.425367847155485),
    Point.fromLngLat(30.54567377231001, 50.41836199352673),
    Point.fromLngLat(30.54729620, 50.41671680),
    Point.fromLngLat(30.559982157868404, 50.40228006911991),
    Point.fromLngLat(30.56039090, 50.40191780),
    Point.fromLngLat(30.5629976004804, 50.39999639676839),
    Point.fromLngLat(30.573148955719176, 50.396146144621696),
    Point.fromLngLat(30.57457225796, 50.39581592919916),
    Point.fromLngLat(30.575865749317416, 50.395612755573694),
    Point.fromLngLat(30.580478187522232, 50.395377874683675),
    Point.fromLngLat(30.60515990, 50.39415240),
    Point.fromLngLat(30.60899357228496, 50.394267994638966),
    Point.fromLngLat(30.611054603560376, 50.39441173800816),
    Point.fromLngLat(30.61625790, 50.39514600),
    Point.fromLngLat(30.634878, 50.3978345),
    Point.fromLngLat(30.65228820, 50.40061810),
    Point.fromLngLat(30.66782630, 50.40302560),
    Point.fromLngLat(30.669971837780082, 50.40312858246253),
    Point.fromLngLat(30.673818844806874, 50.40299290800641),
    Point.fromLngLat(30.67900348669852, 50.40245963441171),
    Point.fromLngLat(30.680444859315827, 50.402361290867134),
    Point.fromLngLat(30.68191611751044, 50.402524928749415),
    Point.fromLngLat(30.683290735548212, 50.40283648808517),
    Point.fromLngLat(30.68470170, 50.40338100),
    Point.fromLngLat(30.689925286688833, 50.40709929439382),
    Point.fromLngLat(30.690953776068028, 50.407603131863596),
    Point.fromLngLat(30.69604580, 50.40939840),
  )

  /**
   * Traces the "redKyiv" route. The first vertex is Академмістечко: 50.46469560 and 50.4646956 are
   * the same Double. Every station from redLineKyivPoints appears as a vertex in order. From
   * Дніпро through Гідропарк, Лівобережна and Дарниця, the list holds only the station points. A
   * polyline joins consecutive points with straight segments, so that stretch draws as three
   * straight runs. Adding a bend there would mean inserting Points between those station vertices
   * while keeping the station values unchanged.
   */
  val redLineKyiv = listOf(
        Point.fromLngLat(30.3549784, 50.46469560),
        Point.fromLngLat(30.355922551767094, 50.46016300323481),
        Point.fromLngLat(30.357633450190747, 50.457955839172655),
        Point.fromLngLat(30.359736487097592, 50.456946358528455),
        Point.fromLngLat(30.36413169706438, 50.45605351856025),
        Point.fromLngLat(30.3658829, 50.45611520),
        Point.fromLngLat(30.3909995, 50.4578159),
        Point.fromLngLat(30.40420630, 50.45855350),
        Point.fromLngLat(30.41530032617598, 50.459627735892326),
        Point.fromLngLat(30.415771926684982, 50.459610020724426),
        Point.fromLngLat(30.416332139635983, 50.459591179062045),
        Point.fromLngLat(30.41895900, 50.45913730),
        Point.fromLngLat(30.437372382018793, 50.4564141525766),
        Point.fromLngLat(30.440151815185715, 50.45563023282443),
        Point.fromLngLat(30.445072094843226, 50.455042463746054),
        Point.fromLngLat(30.44832757202107, 50.45466879286397),
        Point.fromLngLat(30.449540431125598, 50.45453442387475),
        Point.fromLngLat(30.449778801841603, 50.45447481784936),
        Point.fromLngLat(30.45202523613625, 50.45346825438929),
        Point.fromLngLat(30.452173595150356, 50.4533917529582),
        Point.fromLngLat(30.4647174, 50.450916),
        Point.fromLngLat(30.4783067331131, 50.44808427092303),
        Point.fromLngLat(30.481041928889, 50.44682010717693),
        Point.fromLngLat(30.48459101619224, 50.44475260989705),
        Point.fromLngLat(30.48782720058435, 50.44172184469943),
        Point.fromLngLat(30.48959240, 50.44115800),
        Point.fromLngLat(30.49199475679586, 50.44075571888598),
        Point.fromLngLat(30.494039233898036, 50.440733207565586),
        Point.fromLngLat(30.503450439496703, 50.44259651795113),
        Point.fromLngLat(30.5039312, 50.4427908),
        Point.fromLngLat(30.50422523709628, 50.44306200094903),
        Point.fromLngLat(30.506013541258397, 50.443630525538964),
        Point.fromLngLat(30.507544384287655, 50.44391992028147),
        Point.fromLngLat(30.512667534845775, 50.44377478879048),
        Point.fromLngLat(30.51378222890534, 50.444045015707786),
        Point.fromLngLat(30.5159276, 50.4446321),
        Point.fromLngLat(30.517048314222137, 50.44496277793624),
        Point.fromLngLat(30.517682322470563, 50.44512823597984),
        Point.fromLngLat(30.518328276394385, 50.44555142478569),
        Point.fromLngLat(30.51929200004352, 50.44623565559249),
        Point.fromLngLat(30.52038468060215, 50.446691921162625),
        Point.fromLngLat(30.52224783655157, 50.4471057152455),
        Point.fromLngLat(30.523364602054187, 50.44714688250747),
        Point.fromLngLat(30.52506640, 50.447176),
        Point.fromLngLat(30.528855912203028, 50.447264619241025),
        Point.fromLngLat(30.54038247793835, 50.44457270004355),
        Point.fromLngLat(30.546228393646146, 50.4435207394599),
        Point.fromLngLat(30.54755800768774, 50.44333763626605),
        Point.fromLngLat(30.548696960278022, 50.443230654898144),
        Point.fromLngLat(30.551791811922527, 50.44232641096818),
        Point.fromLngLat(30.556052103645385, 50.44078713293115),
        Point.fromLngLat(30.556669870586887, 50.44073484007447),
        Point.fromLngLat(30.557418277283602, 50.4407609644968),
        Point.fromLngLat(30.557914308532474, 50.440826468349854),
        Point.fromLngLat(30.5595377, 50.441294),
        Point.fromLngLat(30.5770722, 50.4459472),
        Point.fromLngLat(30.5982082, 50.4518078),
        Point.fromLngLat(30.6128754, 50.4558766),
        Point.fromLngLat(30.617562601930274, 50.45724913166521),
        Point.fromLngLat(30.626831598451986, 50.45904702060267),
        Point.fromLngLat(30.6303357, 50.4598459),
        Point.fromLngLat(30.636382618626556, 50.46155534759069),
        Point.fromLngLat(30.640230636645356, 50.463230754414724),
        Point.fromLngLat(30.641063091242444, 50.46352042166782),
        Point.fromLngLat(30.64598520, 50.46470860),
      )

    /**
     * Traces the "blueKharkiv" route. It starts at Героїв праці and ends at Історичний музей, and
     * each station coordinate appears in order. Vertex density follows the curves. Between
     * Академіка Павлова at 36.31865 and Академіка Барабашова at 36.30275 there are eight
     * intermediate points. Between Академіка Барабашова and Київська there are none, so that
     * 0.0327-degree gap draws as one straight segment of about 2.3 km.
     */
    val blueLineKharkiv = listOf(
        Point.fromLngLat(36.33587508122912, 50.0249278154098),
        Point.fromLngLat(36.32935830523047, 50.01727705135414),
        Point.fromLngLat(36.32749663364811, 50.015446928644934),
        Point.fromLngLat(36.31864883576023, 50.00952086753307),
        Point.fromLngLat(36.30982113884866, 50.00388108247034),
        Point.fromLngLat(36.30919500123849, 50.003534699216516),
        Point.fromLngLat(36.30848026469866, 50.003292256412436),
        Point.fromLngLat(36.307621480923444, 50.003042024564195),
        Point.fromLngLat(36.306787950371756, 50.0028309871353),
        Point.fromLngLat(36.30625226103595, 50.00271564495716),
        Point.fromLngLat(36.3052593790886, 50.002657577774244),
        Point.fromLngLat(36.304398070187744, 50.00257668373601),
        Point.fromLngLat(36.30274669166508, 50.002475502676475),
        Point.fromLngLat(36.2700413983726, 50.001404875210795),
        Point.fromLngLat(36.26350858065783, 50.00130698338711),
        Point.fromLngLat(36.25765044009782, 50.00176221804202),
        Point.fromLngLat(36.2542515179791, 50.00227006570077),
        Point.fromLngLat(36.25239460039836, 50.00265181296882),
        Point.fromLngLat(36.250050355693446, 50.0033159198386),
        Point.fromLngLat(36.24800718228707, 50.00392737960328),
        Point.fromLngLat(36.24663814614718, 50.004503881255346),
        Point.fromLngLat(36.24527502339254, 50.004917704140524),
        Point.fromLngLat(36.243848975281935, 50.00519426246461),
        Point.fromLngLat(36.242553837886305, 50.005386028239286),
        Point.fromLngLat(36.23962369408662, 50.005400866175705),
        Point.fromLngLat(36.23464084478209, 50.004435548809255),
        Point.fromLngLat(36.23317443840568, 50.00420031462144),
        Point.fromLngLat(36.232362229289436, 50.00390979617762),
        Point.fromLngLat(36.23145929954657, 50.003437855987016),
        Point.fromLngLat(36.230016099511715, 50.00257485885933),
        Point.fromLngLat(36.22929783291977, 50.00201114829497),
        Point.fromLngLat(36.22859111774699, 50.001377215305155),
        Point.fromLngLat(36.22795161563948, 50.00069826662576),
        Point.fromLngLat(36.22765720689719, 50.00013393625986),
        Point.fromLngLat(36.22760579368301, 49.99962803652875),
        Point.fromLngLat(36.228087160883035, 49.99764027800609),
        Point.fromLngLat(36.228888617172885, 49.99563787296722),
        Point.fromLngLat(36.229211423377336, 49.99511698621836),
        Point.fromLngLat(36.23015680261304, 49.99395484592324),
        Point.fromLngLat(36.23125342063358, 49.99269631101018),
        Point.fromLngLat(36.23283956371142, 49.99138691203868),
    )

    /**
     * Traces the "redKharkiv" route, starting at Холодна гора and ending at Індустріальна. Two
     * consecutive vertices, at 36.22631 and 36.22752, share latitude 49.993695774609535, so that
     * short segment runs due east. Between Турбоатом and Палац Спорту there are no intermediate
     * points. That segment covers 0.0166 degrees of longitude (about 1.19 km) and 0.0051 degrees
     * of latitude (about 0.57 km), so it draws as one straight line of roughly 1.3 km.
     */
    val redLineKharkiv = listOf(
        Point.fromLngLat(36.18104284552038, 49.9822918120902),
        Point.fromLngLat(36.18901773505067, 49.98490792789596),
        Point.fromLngLat(36.19059291790148, 49.98545159986051),
        Point.fromLngLat(36.194650749535924, 49.98702769194978),
        Point.fromLngLat(36.20254951053727, 49.98938904104347),
        Point.fromLngLat(36.20617030541447, 49.98977675136078),
        Point.fromLngLat(36.20714753690453, 49.98985372752617),
        Point.fromLngLat(36.20775127021378, 49.98996233076858),
        Point.fromLngLat(36.210736240784655, 49.99101336471287),
        Point.fromLngLat(36.21162076534921, 49.99129077177318),
        Point.fromLngLat(36.213274320376655, 49.99164107334829),
        Point.fromLngLat(36.21958087973303, 49.99276782571596),
        Point.fromLngLat(36.22455828461699, 49.99358642522819),
        Point.fromLngLat(36.225315658810786, 49.99366833245702),
        Point.fromLngLat(36.22631310817391, 49.993695774609535),
        Point.fromLngLat(36.227523596725206, 49.993695774609535),
        Point.fromLngLat(36.22912878241527, 49.993340945424364),
        Point.fromLngLat(36.23029415552705, 49.99302589120509),
        Point.fromLngLat(36.230603426111855, 49.99287618110549),
        Point.fromLngLat(36.23122938240954, 49.992389333231614),
        Point.fromLngLat(36.23180235245542, 49.99190079676896),
        Point.fromLngLat(36.232190165395195, 49.99157492316073),
        Point.fromLngLat(36.2323731142088, 49.99127135612014),
        Point.fromLngLat(36.23251759705184, 49.99086813895687),
        Point.fromLngLat(36.23291430659151, 49.99003295253041),
        Point.fromLngLat(36.233049047613406, 49.989820760768765),
        Point.fromLngLat(36.23457071707273, 49.98813599151404),
        Point.fromLngLat(36.236466994908966, 49.98655248812841),
        Point.fromLngLat(36.23934554633857, 49.983171995125616),
        Point.fromLngLat(36.23985645904847, 49.982742220898615),
        Point.fromLngLat(36.24042483350945, 49.98235773865963),
        Point.fromLngLat(36.24139415595289, 49.98180503706749),
        Point.fromLngLat(36.24311036738439, 49.980915515646814),
        Point.fromLngLat(36.245016251983685, 49.98005284837245),
        Point.fromLngLat(36.24729828584455, 49.9792879930431),
        Point.fromLngLat(36.24802223498352, 49.97901838281078),
        Point.fromLngLat(36.248994193150736, 49.97886639116945),
        Point.fromLngLat(36.250237267901326, 49.9787480247916),
        Point.fromLngLat(36.25146719050795, 49.97881887406868),
        Point.fromLngLat(36.25459520008974, 49.979592229306405),
        Point.fromLngLat(36.255242648200436, 49.979671233273564),
        Point.fromLngLat(36.25598905899963, 49.979703012574845),
        Point.fromLngLat(36.258762475499395, 49.9796549808581),
        Point.fromLngLat(36.260063114838886, 49.979517888291866),
        Point.fromLngLat(36.26043917971998, 49.97945402200352),
        Point.fromLngLat(36.261286895158776, 49.97926538695833),
        Point.fromLngLat(36.264912719062096, 49.97837328759263),
        Point.fromLngLat(36.266827968912054, 49.978024777634886),
        Point.fromLngLat(36.26830142150567, 49.977847836434165),
        Point.fromLngLat(36.270381349682964, 49.97777768101079),
        Point.fromLngLat(36.281369302319746, 49.97592511286021),
        Point.fromLngLat(36.28756773527408, 49.9749122076762),
        Point.fromLngLat(36.29033366956884, 49.97473161667776),
        Point.fromLngLat(36.29446037765754, 49.974152126072624),
        Point.fromLngLat(36.2964628593551, 49.9737985643055),
        Point.fromLngLat(36.299002024145636, 49.97316757307368),
        Point.fromLngLat(36.30180422312375, 49.97223874358491),
        Point.fromLngLat(36.30449126829504, 49.97140234794398),
        Point.fromLngLat(36.321084790329934, 49.96628797616074),
        Point.fromLngLat(36.32478964505799, 49.96532963427478),
        Point.fromLngLat(36.32606624186005, 49.96506169596404),
        Point.fromLngLat(36.34302283013122, 49.96184585588196),
        Point.fromLngLat(36.35491006559826, 49.959703842331606),
        Point.fromLngLat(36.357075332559816, 49.959338310229526),
        Point.fromLngLat(36.35921291999375, 49.95883899264757),
        Point.fromLngLat(36.36059395553707, 49.95841896530098),
        Point.fromLngLat(36.3779127054932, 49.95309823374103),
        Point.fromLngLat(36.39801099167258, 49.946591452991754),
    )

    /**
     * Traces the "greenKharkiv" route. Its first vertex, 36.2016/50.0595, is not a station
     * coordinate; Перемога appears as the second vertex. The polyline's starting point and the
     * first station marker are therefore about 77 m apart: 0.00062 degrees of longitude is about
     * 44 m, and 0.00057 degrees of latitude is about 63 m. The remaining station coordinates
     * follow in order, through Держпром and Захисників України. The route ends exactly on
     * Метробудівників.
     */
    val greenLineKharkiv = listOf(
        Point.fromLngLat(36.201607938079746, 50.05953440165362),
        Point.fromLngLat(36.200985943779216, 50.0601058880095),
        Point.fromLngLat(36.20259652661582, 50.0586276931717),
        Point.fromLngLat(36.20353233872993, 50.05759630757018),
        Point.fromLngLat(36.203751251898325, 50.0572850839352),
        Point.fromLngLat(36.20395555704832, 50.05692873280455),
        Point.fromLngLat(36.206508104630984, 50.050340869179564),
        Point.fromLngLat(36.20706436367345, 50.048243946703934),
        Point.fromLngLat(36.20878753804877, 50.043498761493254),
        Point.fromLngLat(36.20909182873038, 50.04277516064326),
        Point.fromLngLat(36.2094011429069, 50.04225694906515),
        Point.fromLngLat(36.20978163845555, 50.04182804970577),
        Point.fromLngLat(36.21025712151118, 50.04131649508656),
        Point.fromLngLat(36.21068847969721, 50.04094775704803),
        Point.fromLngLat(36.21108433709429, 50.04064257385761),
        Point.fromLngLat(36.21147176365292, 50.04043045536409),
        Point.fromLngLat(36.21207430414972, 50.04016987881042),
        Point.fromLngLat(36.212633506107636, 50.04001507371922),
        Point.fromLngLat(36.21320676560106, 50.039887817777384),
        Point.fromLngLat(36.2146352685057, 50.03963795212448),
        Point.fromLngLat(36.215405440777715, 50.039374477741546),
        Point.fromLngLat(36.21716381124867, 50.038638178056374),
        Point.fromLngLat(36.21758787514773, 50.038408103269404),
        Point.fromLngLat(36.21910324219661, 50.037250516007816),
        Point.fromLngLat(36.219279084925006, 50.03703973680089),
        Point.fromLngLat(36.21948716360194, 50.03677974002699),
        Point.fromLngLat(36.21998006485052, 50.03572085560006),
        Point.fromLngLat(36.22059748683921, 50.034380654215795),
        Point.fromLngLat(36.2228024844658, 50.02701182872747),
        Point.fromLngLat(36.2268831848871, 50.013361376925246),
        Point.fromLngLat(36.22827694162592, 50.00859249213278),
        Point.fromLngLat(36.22853112281993, 50.008007949409915),
        Point.fromLngLat(36.22912165387078, 50.007354635811936),
        Point.fromLngLat(36.229677218534334, 50.00679628460992),
        Point.fromLngLat(36.231346499949325, 50.00542645591881),
        Point.fromLngLat(36.23310411064682, 50.00427431453488),
        Point.fromLngLat(36.23328711732782, 50.00409310661266),
        Point.fromLngLat(36.23344939308092, 50.003834733975424),
        Point.fromLngLat(36.23372931223608, 50.0026406992086),
        Point.fromLngLat(36.23378522262868, 50.002499805480426),
        Point.fromLngLat(36.2338383317846, 50.00236976875149),
        Point.fromLngLat(36.2342250027902, 50.00186998004784),
        Point.fromLngLat(36.23478854869094, 50.00149005345784),
        Point.fromLngLat(36.23558354232139, 50.001155296896485),
        Point.fromLngLat(36.24016358916333, 49.999774607968845),
        Point.fromLngLat(36.241220432027234, 49.99946936792119),
        Point.fromLngLat(36.241406315461916, 49.999409775625224),
        Point.fromLngLat(36.24583744070938, 49.99772404015863),
        Point.fromLngLat(36.251508358960194, 49.99598142688873),
        Point.fromLngLat(36.259901266642515, 49.99376561630359),
        Point.fromLngLat(36.261241995369176, 49.993292049288556),
        Point.fromLngLat(36.26260632978594, 49.992638266783786),
        Point.fromLngLat(36.26302055200736, 49.99238970086034),
        Point.fromLngLat(36.26353343856863, 49.99193048453398),
        Point.fromLngLat(36.26402159603032, 49.99131328490003),
        Point.fromLngLat(36.2643511800415, 49.99078212411206),
        Point.fromLngLat(36.264508699227434, 49.99043954874011),
        Point.fromLngLat(36.26475466156137, 49.98953354898151),
        Point.fromLngLat(36.26487423443436, 49.98882050608546),
        Point.fromLngLat(36.26499193295891, 49.988057271847424),
        Point.fromLngLat(36.26498673549136, 49.98610457976673),
        Point.fromLngLat(36.26379914216963, 49.981413998508685),
        Point.fromLngLat(36.26356746164706, 49.98076141974437),
        Point.fromLngLat(36.262426406190826, 49.978155887326835),
    )

    /**
     * Traces the "blueDnipro" route using exactly the six station coordinates from
     * blueLineDniproPoints, in the same order, with no intermediate points. The line therefore
     * draws as five straight segments between stations. At about 73.8 km per degree of longitude
     * and 111 km per degree of latitude, the segments measure roughly 1.21, 1.34, 1.50, 1.16 and
     * 1.52 km, about 6.7 km in total.
     */
    val blueLineDnipro = listOf(
Point.fromLngLat(34.926648540605015,48.47932585190685),
Point.fromLngLat(34.94294936434699,48.48033400372887),
Point.fromLngLat(34.95970332851300,48.47560393031594),
Point.fromLngLat(34.97991904384571,48.477023151030295),
Point.fromLngLat(34.99545419861073,48.475379865992835),
Point.fromLngLat(35.01601474091299,48.47537089315054),
)
}
