/*
 * Return code -11 marking the device as invalid, held as a constant.
 */
package jce.adv.southpole.cnst;

/**
 * 设备无效,如果是从设备表查询后获得mac地址为0-0-0-0-0-0，认为是无效设备
 */
public interface RC_INVALID_DEVICE {

    int    value    =    -11;
}
