/*
 * Holds a GraphQL request body for the new-build search: an operation name, a JSON-encoded
 * variables string and a query text, plus the query texts and quoted sort values that can fill it.
 * Each query constant names its operation newbuildsSearchMobile, so OPERATION_NAME matches
 * whichever one is placed in query. STANDART_QUERY is the default. MAP_QUERY, COUNT_QUERY and
 * NEWBUILD_QUERY declare different variable sets, so the variables text has to suit the query that
 * is sent.
 */
package com.renvotix.dom.datalayer.network.request

/**
 * variables is raw JSON text, not a map, so changes to it are string edits. Its default asks for
 * page 1, 20 items and DEFAULT sorting, which fits the variables declared by STANDART_QUERY. The
 * spacing is uneven ("page": 1 but "limit":20), so an exact text replacement must match it
 * character for character. query is the only var, so a caller can swap in another query constant
 * after construction.
 */
data class SearchNewBuildRequest(
    val operationName : String = OPERATION_NAME,
    val variables : String = "{\"page\": 1, \"limit\":20, \"sortType\": \"DEFAULT\"}",
    var query : String = STANDART_QUERY,
)

/**
 * GraphQL uses operationName to choose which named operation in the document to run. All four
 * query constants declare query newbuildsSearchMobile, so this name stays valid whichever text is
 * sent.
 */
const val OPERATION_NAME = "newbuildsSearchMobile"

/**
 * Fetches the match count and, for each new build on one page, only newbuildId, latitude and
 * longitude. The \$ escapes stop Kotlin from reading $cityIds and the others as string templates,
 * so the GraphQL variable names stay in the text as written. estateType and withoutSoldMore7Days
 * are fixed literals, not variables, so the variables string cannot change them. No $sortType,
 * $langId or $ids is declared here.
 */
const val MAP_QUERY = "query newbuildsSearchMobile(\n" +
        " \$cityIds: [Int]\n" +
        " \$districtId: [Int]\n" +
        " \$roomCount: [Int]\n" +
        " \$areaMin: Int\n" +
        " \$areaMax: Int\n" +
        " \$priceMax: Int\n" +
        " \$priceMin: Int\n" +
        " \$roomsMin: Int\n" +
        " \$roomsMax: Int\n" +
        " \$limit: Int\n" +
        " \$page: Int\n" +
        "){\n" +
        " newbuildsCount(\n" +
        "     estateType: 1\n" +
        "   withoutSoldMore7Days:1\n" +
        "   cityIds: \$cityIds\n" +
        "   districtId: \$districtId\n" +
        "   roomCount: \$roomCount\n" +
        "   areaMin: \$areaMin\n" +
        "   areaMax: \$areaMax\n" +
        "   priceMax: \$priceMax \n" +
        "   priceMin: \$priceMin\n" +
        "   roomsMin: \$roomsMin \n" +
        "   roomsMax: \$roomsMax\n" +
        " )\n" +
        "newbuilds(\n" +
        "    estateType: 1\n" +
        "   withoutSoldMore7Days:1\n" +
        "   districtId: \$districtId\n" +
        "   cityIds: \$cityIds\n" +
        "   roomCount: \$roomCount\n" +
        "   areaMin: \$areaMin\n" +
        "   areaMax: \$areaMax\n" +
        "   priceMax: \$priceMax\n" +
        "   priceMin: \$priceMin\n" +
        "   roomsMin: \$roomsMin \n" +
        "   roomsMax: \$roomsMax\n" +
        "   limit: \$limit\n" +
        "   page: \$page\n" +
        " ){\n" +
        "  newbuildId\n" +
        "  latitude\n" +
        "  longitude\n" +
        "  }\n" +
        "}"
/**
 * Uses the same filters as MAP_QUERY but asks only for newbuildsCount, so it declares no $limit or
 * $page and returns no list.
 */
const val COUNT_QUERY = "query newbuildsSearchMobile(\n" +
        " \$cityIds: [Int]\n" +
        " \$districtId: [Int]\n" +
        " \$roomCount: [Int]\n" +
        " \$areaMin: Int\n" +
        " \$areaMax: Int\n" +
        " \$priceMax: Int\n" +
        " \$priceMin: Int\n" +
        " \$roomsMin: Int\n" +
        " \$roomsMax: Int\n" +
        "){\n" +
        " newbuildsCount(\n" +
        "     estateType: 1\n" +
        "   withoutSoldMore7Days:1\n" +
        "   cityIds: \$cityIds\n" +
        "   districtId: \$districtId\n" +
        "   roomCount: \$roomCount\n" +
        "   areaMin: \$areaMin\n" +
        "   areaMax: \$areaMax\n" +
        "   priceMax: \$priceMax \n" +
        "   priceMin: \$priceMin\n" +
        "   roomsMin: \$roomsMin \n" +
        "   roomsMax: \$roomsMax\n" +
        " )\n" +
        "}"

/**
 * Fetches one new build in detail, selected by $id and $langId. These are the only variables it
 * declares. The default variables text carries neither, so sending that text with this query
 * leaves both unset. It needs something like {"id": 5, "langId": 1} instead. plansSiteUrl is given
 * a fixed literal argument, not a variable.
 */
const val NEWBUILD_QUERY = "query newbuildsSearchMobile(\n" +
        "    \$langId: Int\n" +
        "    \$id: Int\n" +
        "){\n" +
        "\n" +
        "newbuild(\n" +
        "    id: \$id\n" +
        "    langId: \$langId\n" +
        " ){\n" +
        "  stateId\n" +
        "  cityId\n" +
        "  commercial\n" +
        "  promoText\n" +
        "  promo\n" +
        "  chatSecureKey\n" +
        "  plansUrl\n" +
        "  plansSiteUrl(zoneId: 49)\n" +
        "  trafficSiteUrl\n" +
        "  sold\n" +
        "  newbuildUrl\n" +
        "  newbuildId  \n" +
        "  userId\n" +
        "  name\n" +
        "  price\n" +
        "  priceFormated\n" +
        "  planPriceFormated\n" +
        "  callPrice\n" +
        "  clickPrice\n" +
        "  priceUSD\n" +
        "  lastPriceDate\n" +
        "  finishTypeName\n" +
        "  buildClassName\n" +
        "  buildClassLink\n" +
        "  ceilingHeight\n" +
        "  flatCount\n" +
        "  floorMin\n" +
        "  floorMax\n" +
        "  constructionTechnologies{\n" +
        "    title\n" +
        "  }\n" +
        "  wallsType\n" +
        "  heatingType\n" +
        "  parking\n" +
        "  contractTypeTitle\n" +
        "  contractTypeHref\n" +
        "  photos (type: GALLERY){\n" +
        "    photoId\n" +
        "  }\n" +
        "  nearestMetroStations{\n" +
        "  duration\n" +
        "    metroStation{\n" +
        "      name\n" +
        "      alias\n" +
        "      line\n" +
        "    }\n" +
        "    mode\n" +
        "  }\n" +
        "  developerFinal{\n" +
        "    localizedName\n" +
        "    notSoldCount\n" +
        "    newbuildCount\n" +
        "    developerUrl\n" +
        "    siteUrl\n" +
        "    logoCircle\n" +
        "    developerId\n" +
        "  }\n" +
        "  constructionEnd\n" +
        "  planAreaMin\n" +
        "  planAreaMax\n" +
        "  planTypeName(isMobile: true)\n" +
        "  catalogLabels{\n" +
        "    text\n" +
        "    color\n" +
        "  }\n" +
        "  catalogAddress{\n" +
        "    areaName\n" +
        "    cityName\n" +
        "    street\n" +
        "  }\n" +
        "  city{\n" +
        "     nominative\n" +
        "   }\n" +
        "  plans{\n" +
        "    roomCount\n" +
        "    areaMin\n" +
        "    fullAreaPrice\n" +
        "    planUrl\n" +
        "  }\n" +
        "  school\n" +
        "  kindergarten\n" +
        "  hospital\n" +
        "  stores\n" +
        "  park\n" +
        "  transportation\n" +
        "  parking\n" +
        "  trafficToDevSite\n" +
        "  aboutFull\n" +
        "  user{\n" +
        "    registeredDate\n" +
        "  }\n" +
        "  calls\n" +
        "  showPhone\n" +
        "  showDynamic\n" +
        "  showRequest\n" +
        "  phones\n" +
        "  advantageItems{\n" +
        "     advantage\n" +
        "  }\n" +
        "  infrastructureItems{\n" +
        "     name\n" +
        "     type\n" +
        "     nearestItems{\n" +
        "       duration\n" +
        "\t\t\t mode\n" +
        "       place{\n" +
        "         name\n" +
        "       }\n" +
        "     }\n" +
        "  }\n" +
        "  plansCountsTabs(isMobile: true){\n" +
        "    name\n" +
        "    plansCounts{\n" +
        "      name\n" +
        "      flatsCount\n" +
        "      count\n" +
        "      plansLink\n" +
        "      areaPrice\n" +
        "      areaMin\n" +
        "    }\n" +
        "  }\n" +
        "  readySectionsCount\n" +
        "  notReadySectionsCount\n" +
        "  soldSectionsCount\n" +
        "  constructionProgressUrl\n" +
        "  isInspected\n" +
        "  release{\n" +
        "    quarter\n" +
        "    year\n" +
        "  }\n" +
        "  legalInfoUrl\n" +
        "  callConversionValue\n" +
        " }\n" +
        "}"

/**
 * Applies the same filters to newbuildsCount and to the paged newbuilds list, so the count and the
 * page come from one filter set. Only the list takes limit, page and sortType ($sortType has type
 * Sorting), so the count covers all matches while the list holds one page. For example, with limit
 * 20 and a count of 45, pages 1 to 3 cover the whole result. photos and
 * catalogNearestMetroStations ask for count:1 to keep each list item small.
 */
const val STANDART_QUERY = "query newbuildsSearchMobile(\n" +
        " \$langId: Int\n" +
        " \$districtId: [Int]\n" +
        " \$cityIds: [Int]\n" +
        " \$roomCount: [Int]\n" +
        " \$areaMin: Int\n" +
        " \$areaMax: Int\n" +
        " \$priceMax: Int\n" +
        " \$priceMin: Int\n" +
        " \$roomsMin: Int\n" +
        " \$roomsMax: Int\n" +
        " \$limit: Int\n" +
        " \$page: Int\n" +
        " \$sortType: Sorting\n" +
        " \$ids: [Int]\n" +
        "){\n" +
        " newbuildsCount(\n" +
        "    estateType: 1\n" +
        "langId: \$langId\n" +
        "   districtId: \$districtId\n" +
        "   cityIds: \$cityIds\n" +
        "   roomCount: \$roomCount\n" +
        "   areaMin: \$areaMin\n" +
        "   areaMax: \$areaMax\n" +
        "   priceMax: \$priceMax\n" +
        "   priceMin: \$priceMin\n" +
        "   roomsMin: \$roomsMin \n" +
        "   roomsMax: \$roomsMax\n" +
        "   ids: \$ids\n" +
        "   withoutSoldMore7Days:1\n" +
        " )\n" +
        "newbuilds(\n" +
        "    estateType: 1\n" +
        "   withoutSoldMore7Days:1\n" +
        "   langId: \$langId\n" +
        "   districtId: \$districtId\n" +
        "   cityIds: \$cityIds\n" +
        "   roomCount: \$roomCount\n" +
        "   areaMin: \$areaMin\n" +
        "   areaMax: \$areaMax\n" +
        "   priceMax: \$priceMax\n" +
        "   priceMin: \$priceMin\n" +
        "   roomsMin: \$roomsMin \n" +
        "   roomsMax: \$roomsMax\n" +
        "   limit: \$limit\n" +
        "   page: \$page\n" +
        "   sortType: \$sortType\n" +
        "   ids: \$ids\n" +
        " ){\n" +
        " planPriceFormated\n" +
        " photos(count:1, type: GALLERY){\n" +
        "    photoId\n" +
        "  }\n" +
        "  sold\n" +
        "  newbuildUrl\n" +
        "  newbuildId\n" +
        "  latitude\n" +
        "  longitude\n" +
        "  name\n" +
        "  price\n" +
        "  priceFormated\n" +
        "    planPriceFormated\n" +
        "  img\n" +
        "  catalogNearestMetroStations(count: 1){\n" +
        " duration\n" +
        "    metroStation{\n" +
        "      name\n" +
        "    }\n" +
        "    mode\n" +
        "  \n" +
        "  }\n" +
        "    developer{\n" +
        "    logoCircle\n" +
        "  }\n" +
        "  constructionEnd\n" +
        "  planAreaMin\n" +
        "  planAreaMax\n" +
        "  planTypeName(isMobile: true)\n" +
        "  \n" +
        "  catalogLabels{\n" +
        "    text\n" +
        "    color\n" +
        "  }\n" +
        "  \n" +
        "  release{\n" +
        "    quarter\n" +
        "    year\n" +
        "  }\n" +
        " \n" +
        "  catalogAddress{\n" +
        "    areaName\n" +
        "    cityName\n" +
        "    street\n" +
        "  }\n" +
        "\n" +
        "  city{\n" +
        "     nominative\n" +
        "   }\n" +
        " }\n" +
        "}"

/**
 * The sort values keep their double quotes so they can go straight into the JSON variables text as
 * string values. This text matches the sortType value in the default variables exactly, so
 * replacing it with NEWEST_FIRST turns "sortType": "DEFAULT" into "sortType": "NEWEST_FIRST".
 */
const val DEFAULT = "\"DEFAULT\""

/**
 * A key-value fragment with no space after the colon. It has the same shape as "limit":20 in the
 * default variables, so putting it in place of that text asks for a 1000-item page.
 */
const val LIMIT_1000 = "\"limit\":1000"

/**
 * Quoted like DEFAULT, so it can take DEFAULT's place in the variables text without adding or
 * dropping quote characters.
 */
const val NEWEST_FIRST = "\"NEWEST_FIRST\""

/**
 * Like the other sort values, this includes its quotes and is valid as a JSON string only as a
 * whole.
 */
const val MIN_PRICE_FIRST = "\"MIN_PRICE_FIRST\""

/**
 * Substituted the same way as MIN_PRICE_FIRST. The replaced text must be the quoted value
 * currently in the variables string.
 */
const val MAX_PRICE_FIRST = "\"MAX_PRICE_FIRST\""
