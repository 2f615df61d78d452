/*
 * Repository contract for entities that are passed as Object and keyed by int id.
 */
package com.project.rosewood.sqlite;

import java.util.List;

interface Crud {
    int create(Object o);
    int update(Object o);
    int delete(Object o);
    Object findById(int id);
    List<?> findAll();
    void clearAll();
}
