/*
 * Adds no fields to ResponseData; it only gives this response its own type.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;

public class ClientVersionModel extends ResponseData {
}
