/*
 * Declares no methods; callers cast it to AudioDaoImpl for every query.
 */
package app.data.remix;

public interface AudioDao {
}
