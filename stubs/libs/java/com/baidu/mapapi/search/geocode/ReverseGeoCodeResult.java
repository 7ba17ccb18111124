/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult (address for a point). The stand-in
 * GeoCoder offers no reverse geocoding, so none is ever made.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
