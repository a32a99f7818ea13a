/*
 * Declares no methods; AdvResDaoImpl implements it and defines its own public methods.
 */
package app.ad.dao;

public interface AdvResDao {


}
